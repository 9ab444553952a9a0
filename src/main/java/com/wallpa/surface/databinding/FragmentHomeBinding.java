/*
 * Holds the home tab's views: a search field, a pull-to-refresh wallpaper list, and the progress,
 * no-connection and not-found views. It has no inflate method, so a caller builds it from views it
 * has already found.
 */
package com.wallpa.surface.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Views of fragment_home. */
public final class FragmentHomeBinding {
    public final FrameLayout root;
    public final EditText etSearch;
    public final LinearLayout noConnection;
    public final TextView notFound;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView wallPaperRec;

    public FragmentHomeBinding(FrameLayout root, EditText etSearch, LinearLayout noConnection, TextView notFound,
                               ProgressBar progressBar, SwipeRefreshLayout refresh, RecyclerView wallPaperRec) {
        this.root = root;
        this.etSearch = etSearch;
        this.noConnection = noConnection;
        this.notFound = notFound;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.wallPaperRec = wallPaperRec;
    }
}
