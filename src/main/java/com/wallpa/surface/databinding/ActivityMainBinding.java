/*
 * Holds the main screen's views: the drawer that is also the root, the ad frame, the drawer toggle
 * image, the side navigation and the bottom navigation. inflate reads the layout and looks up each
 * child by id, throwing if one is missing.
 */
package com.wallpa.surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.wallpa.surface.R;


/** Views of activity_main. */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    /**
     * The same object as root, because the layout's root is the drawer itself.
     */
    public final DrawerLayout drawerLayout;
    public final FrameLayout flAd;
    public final ImageView ivToogleBtn;
    public final NavigationView navDrawer;
    public final BottomNavigationView navView;

    public ActivityMainBinding(DrawerLayout root, FrameLayout flAd, ImageView ivToogleBtn, NavigationView navDrawer, BottomNavigationView navView) {
        this.root = root;
        this.drawerLayout = root;
        this.flAd = flAd;
        this.ivToogleBtn = ivToogleBtn;
        this.navDrawer = navDrawer;
        this.navView = navView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        // The root cast requires the top element of activity_main to be a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) rootView,
                (FrameLayout) Bindings.require(rootView, R.id.flAd),
                (ImageView) Bindings.require(rootView, R.id.ivToogleBtn),
                (NavigationView) Bindings.require(rootView, R.id.navDrawer),
                (BottomNavigationView) Bindings.require(rootView, R.id.navView));
    }
}
