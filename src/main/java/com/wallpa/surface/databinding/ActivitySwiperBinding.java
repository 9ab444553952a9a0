package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.wallpa.surface.R;

import prefs.AppPrefs;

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

    public static ActivitySwiperBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_swiper, null, false);
        int id = R.id.background;
        ImageView background = (ImageView) AppPrefs.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) AppPrefs.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.setBtn;
                AppCompatButton setBtn = (AppCompatButton) AppPrefs.findChildViewById(rootView, id);
                if (setBtn != null) {
                    return new ActivitySwiperBinding((FrameLayout) rootView, background, viewPager, setBtn);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
