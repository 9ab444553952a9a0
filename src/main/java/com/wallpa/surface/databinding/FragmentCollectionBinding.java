package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallpa.surface.R;

import prefs.AppPrefs;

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
        View rootView = inflater.inflate(R.layout.fragment_collection, parent, false);
        if (attach) {
            parent.addView(rootView);
        }
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) AppPrefs.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.notFound;
            TextView notFound = (TextView) AppPrefs.findChildViewById(rootView, id);
            if (notFound != null) {
                return new FragmentCollectionBinding((FrameLayout) rootView, recyclerView, notFound);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
