/*
 * Holds the swiper screen's views: a background image, the ViewPager2 and the set button, all
 * inside a FrameLayout root. inflate loads the layout with no parent and fetches each child
 * through Bindings.require.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.wallpa.surface.R;

/** Views of activity_swiper. */
public final class ActivitySwiperBinding {
    public final FrameLayout root;
    public final ImageView background;
    public final ViewPager2 viewPager;
    public final AppCompatButton setBtn;

    public ActivitySwiperBinding(FrameLayout root, ImageView background, ViewPager2 viewPager, AppCompatButton setBtn) {
        this.root = root;
        this.background = background;
        this.viewPager = viewPager;
        this.setBtn = setBtn;
    }

    /**
     * Throws a NullPointerException naming the id when background, viewPager or setBtn is absent
     * from the layout.
     */
    public static ActivitySwiperBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_swiper, null, false);
        return new ActivitySwiperBinding((FrameLayout) rootView,
                (ImageView) Bindings.require(rootView, R.id.background),
                (ViewPager2) Bindings.require(rootView, R.id.viewPager),
                (AppCompatButton) Bindings.require(rootView, R.id.setBtn));
    }
}
