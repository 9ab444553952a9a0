/*
 * Holds the collection swiper screen's FrameLayout root and its ViewPager2; inflate builds it and
 * fails at once when the pager id is missing.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.wallpa.surface.R;

/** Views of activity_collection_swiper. */
public final class ActivityCollectionSwiperBinding {
    public final FrameLayout root;
    public final ViewPager2 viewPager;

    public ActivityCollectionSwiperBinding(FrameLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    public static ActivityCollectionSwiperBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root stays detached until it is passed to
        // setContentView.
        View rootView = inflater.inflate(R.layout.activity_collection_swiper, null, false);
        return new ActivityCollectionSwiperBinding((FrameLayout) rootView, (ViewPager2) Bindings.require(rootView, R.id.viewPager));
    }
}
