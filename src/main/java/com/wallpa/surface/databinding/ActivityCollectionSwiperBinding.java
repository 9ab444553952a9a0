package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.wallpa.surface.R;

import prefs.AppPrefs;

public final class ActivityCollectionSwiperBinding {
    public final FrameLayout root;
    public final ViewPager2 viewPager;

    public ActivityCollectionSwiperBinding(FrameLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    public static ActivityCollectionSwiperBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_collection_swiper, null, false);
        ViewPager2 viewPager = (ViewPager2) AppPrefs.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        return new ActivityCollectionSwiperBinding((FrameLayout) rootView, viewPager);
    }
}
