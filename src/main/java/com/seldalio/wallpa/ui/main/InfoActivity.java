package com.seldalio.wallpa.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.wallpa.surface.R;
import com.wallpa.surface.databinding.ActivityInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.ViewClickListener;
import prefs.AppPrefs;

/**
 * An info screen with an image and a start button, whose click is handled by ViewClickListener.
 */
public final class InfoActivity extends AppCompatActivity {
    public ActivityInfoBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent is null because setContentView attaches the root view afterwards.
        View rootView = getLayoutInflater().inflate(R.layout.activity_info, null,false);
                // missingId holds the ID currently being looked up, so the exception below names
                // whichever child was absent.
                int missingId = R.id.imageView2; ImageView imageView = (ImageView) AppPrefs.findChildViewById(rootView, missingId);
                if (imageView != null) {
                       missingId = R.id.startBtn; AppCompatButton startBtn = (AppCompatButton) AppPrefs.findChildViewById(rootView, missingId);
                       if (startBtn != null) {
                           FrameLayout root = (FrameLayout) rootView;
                           this.binding = new ActivityInfoBinding(root,
                                                                  imageView,
                                                                  startBtn);
                           // The content view is set before the button listener, but only after
                           // both children are confirmed to exist.
                           this.setContentView(root);
                           ActivityInfoBinding infoBinding = this.binding;
                           Intrinsics.checkNotNull(infoBinding);
                           AppCompatButton button = infoBinding.startBtn;
                           // The listener receives the activity itself, so its handler can act on
                           // this screen.
                           button.setOnClickListener(new ViewClickListener(this, 7));
                           return;
                       }
                   }

                   // Reached when imageView2 or startBtn is missing from the inflated layout.
                   String id = "Missing required view with ID: ";
                   id = id.concat(rootView.getResources().getResourceName(missingId));
                   throw new NullPointerException(id);

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the binding on destroy releases the view tree held by this activity.
        this.binding = null;
    }
    public static final int DEFAULT_VALUE = 0;
}
