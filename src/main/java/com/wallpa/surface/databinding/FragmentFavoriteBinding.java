/*
 * Holds the favourites tab's views. FavoriteObserver switches among them: noConnection when
 * offline, favoriteRec when online, notFound for an empty list, and progressBar while loading.
 */
package com.wallpa.surface.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_favorite. */
public final class FragmentFavoriteBinding {
    public final FrameLayout root;
    /**
     * Gets a new FavoriteListAdapter after every successful load.
     */
    public final RecyclerView favoriteRec;
    public final LinearLayout noConnection;
    public final TextView notFound;
    public final ProgressBar progressBar;

    public FragmentFavoriteBinding(FrameLayout root, RecyclerView favoriteRec, LinearLayout noConnection, TextView notFound, ProgressBar progressBar) {
        this.root = root;
        this.favoriteRec = favoriteRec;
        this.noConnection = noConnection;
        this.notFound = notFound;
        this.progressBar = progressBar;
    }
}
