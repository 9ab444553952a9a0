/*
 * Holds the single category screen's views: the title, the wallpaper list, a LinearLayout and a
 * progress bar. SingleCategoryActivity inflates it, writes the category name into title and gives
 * rcCategory a LinearLayoutManager.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallpa.surface.R;

/** Views of activity_single_category. */
public final class ActivitySingleCategoryBinding {
    public final LinearLayout root;
    public final TextView title;
    public final RecyclerView rcCategory;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;

    public ActivitySingleCategoryBinding(LinearLayout root, TextView title, RecyclerView rcCategory, LinearLayout linearLayout, ProgressBar progressBar) {
        this.root = root;
        this.title = title;
        this.rcCategory = rcCategory;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    /**
     * Inflated with no parent; each child lookup throws with the missing resource name, so a
     * renamed id fails here rather than on first use.
     */
    public static ActivitySingleCategoryBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_single_category, null, false);
        return new ActivitySingleCategoryBinding((LinearLayout) rootView,
                (TextView) Bindings.require(rootView, R.id.title),
                (RecyclerView) Bindings.require(rootView, R.id.rcCategory),
                (LinearLayout) Bindings.require(rootView, R.id.linearLayout),
                (ProgressBar) Bindings.require(rootView, R.id.progressBar));
    }
}
