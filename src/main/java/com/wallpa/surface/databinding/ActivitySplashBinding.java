/*
 * Holds the splash screen's FrameLayout root and image; a caller builds it from views it has
 * found.
 */
package com.wallpa.surface.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/** Views of activity_splash. */
public final class ActivitySplashBinding {
    public final FrameLayout root;
    public final ImageView imageView;

    public ActivitySplashBinding(FrameLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }
}
