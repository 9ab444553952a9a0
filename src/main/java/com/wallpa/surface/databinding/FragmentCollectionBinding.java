/*
 * Holds the collection fragment's views: a list and a not-found text inside a FrameLayout root,
 * created by inflate from fragment_collection.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallpa.surface.R;

/** Views of fragment_collection. */
public final class FragmentCollectionBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView notFound;

    public FragmentCollectionBinding(FrameLayout root, RecyclerView recyclerView, TextView notFound) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.notFound = notFound;
    }

    public static FragmentCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The FrameLayout cast needs the inflated layout's root, which LayoutInflater returns only
        // when attach is false; when attach is true, it returns parent instead.
        View rootView = inflater.inflate(R.layout.fragment_collection, parent, attach);
        return new FragmentCollectionBinding((FrameLayout) rootView,
                (RecyclerView) Bindings.require(rootView, R.id.recyclerView),
                (TextView) Bindings.require(rootView, R.id.notFound));
    }
}
