package com.seldalio.wallpa.ui.main;

import bindings.ActivitySplashBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.wallpa.surface.R;

import f.l_2;

import splashtasks.SplashCoroutine;
import splashtasks.SplashRunnable;

import o5.j8_2;

import prefs.AppPrefs;

/**
 * Launch screen that animates the logo and then moves on after a delay that depends on the stored
 * "isStarted" flag.
 */
public final class SplashActivity extends l_2 {
  public ActivitySplashBinding binding;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    View rootView = getLayoutInflater().inflate(R.layout.activity_splash,null,false);
    int imageViewId = R.id.imageView;
    ImageView imageView = (ImageView) AppPrefs.findChildViewById(rootView,imageViewId);
    if(imageView != null){
        // The only required child is the image view; without it this falls through to the
        // exception below.
        this.binding = new ActivitySplashBinding((FrameLayout) rootView,26, imageView);
        FrameLayout root = (FrameLayout) binding.root;
        this.setContentView(root);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        if (binding != null) {
            ((ImageView) binding.imageView).setAnimation(anim);
            SharedPreferences preferences = AppPrefs.sharedPreferences;
            // Shared preferences must be initialised before the splash runs; otherwise this
            // throws.
            if (preferences == null) {
                j8_2.R0("sharedPreferences");
                throw null;
            }

           // A missing flag counts as false, so a first run takes the 3000 ms branch.
           boolean isStarted = preferences.getBoolean("isStarted", false);
            // The coroutine is tied to this activity's lifecycle scope, so it is cancelled when
            // the activity is destroyed.
            n0_2.z(c_2.l(getLifecycle()), null, 0, new SplashCoroutine(this, null), 3);
            Handler delayHandler;
            // Returning users wait 5000 ms; others wait 3000 ms. Each runnable gets a different
            // mode value. The posted runnables are not tied to the lifecycle and still fire if the
            // activity finishes first.
            if(isStarted){
                delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(new SplashRunnable(this,0), 5000L);
            }else{
                 delayHandler = new Handler(Looper.getMainLooper());
                 delayHandler.postDelayed(new SplashRunnable(this,1), 3000L);

            }
            return;

        }
        j8_2.R0("binding");
        throw null;
    }
    // Reached only when the image view is missing from activity_splash.
    String id = "Missing required view with ID: ";
    id = id.concat(rootView.getResources().getResourceName(imageViewId));
    throw new NullPointerException(id);
  }
    public static final int DEFAULT_VALUE = 0;
}
