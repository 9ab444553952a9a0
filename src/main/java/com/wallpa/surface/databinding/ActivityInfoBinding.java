/*
 * Holds the info screen's FrameLayout root, its image and its start button; with no inflate
 * method, a caller constructs it from views it has already found.
 */
package com.wallpa.surface.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

/** Views of activity_info. */
public final class ActivityInfoBinding {
    public final FrameLayout root;
    public final ImageView imageView2;
    public final AppCompatButton startBtn;

    public ActivityInfoBinding(FrameLayout root, ImageView imageView2, AppCompatButton startBtn) {
        this.root = root;
        this.imageView2 = imageView2;
        this.startBtn = startBtn;
    }
}
