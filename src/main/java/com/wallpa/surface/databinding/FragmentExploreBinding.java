/*
 * Holds the explore tab's views: the category grid, a LinearLayout and a progress bar inside a
 * FrameLayout root. ExploreFragment inflates it in onCreateView and gives the grid its two-column
 * layout manager in onViewCreated.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.wallpa.surface.R;

/** Views of fragment_explore. */
public final class FragmentExploreBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;

    public FragmentExploreBinding(FrameLayout root, RecyclerView recyclerView, LinearLayout linearLayout, ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    public static FragmentExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // ExploreFragment passes false for attach, so this returns the layout's root and the
        // fragment manager adds it to the container later.
        View rootView = inflater.inflate(R.layout.fragment_explore, parent, attach);
        return new FragmentExploreBinding((FrameLayout) rootView,
                (RecyclerView) Bindings.require(rootView, R.id.recyclerView),
                (LinearLayout) Bindings.require(rootView, R.id.linearLayout),
                (ProgressBar) Bindings.require(rootView, R.id.progressBar));
    }
}
