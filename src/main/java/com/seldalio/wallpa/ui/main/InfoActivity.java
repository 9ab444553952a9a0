package com.seldalio.wallpa.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.l3_2;

import com.wallpa.surface.R;

import f.l_2;

import o5.j8_2;

import prefs.AppPrefs;

/**
 * One-screen activity that shows an image and a start button.
 */
public final class InfoActivity extends l_2 {
    public l3_2 binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; setContentView attaches the root once both children are
        // confirmed present.
        View rootView = getLayoutInflater().inflate(R.layout.activity_info, null,false);
                int missingId = R.id.imageView2; ImageView imageView = (ImageView) AppPrefs.findChildViewById(rootView, missingId);
                if (imageView != null) {
                       missingId = R.id.startBtn; AppCompatButton startBtn = (AppCompatButton) AppPrefs.findChildViewById(rootView, missingId);
                       if (startBtn != null) {
                           FrameLayout root = (FrameLayout) rootView;
                           this.binding = new l3_2(root,
                                                                  imageView,
                                                                  startBtn);
                           this.setContentView(root);
                           l3_2 infoBinding = this.binding;
                           // Null check on the freshly assigned binding before its button is used.
                           j8_2.s(infoBinding);
                           AppCompatButton button = (AppCompatButton) infoBinding.c;
                           button.setOnClickListener(new com.google.android.material.datepicker.l_2(this, 7));
                           return;
                       }
                   }

                   // Reached only when imageView2 or startBtn is missing from the layout.
                   String id = "Missing required view with ID: ";
                   id = id.concat(rootView.getResources().getResourceName(missingId));
                   throw new NullPointerException(id);

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding when the activity is destroyed.
        this.binding = null;
    }
    public static final int DEFAULT_VALUE = 0;
}
