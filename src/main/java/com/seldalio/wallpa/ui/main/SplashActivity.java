/*
 * A splash screen that shows an animated image. It launches a SplashCoroutine in the lifecycle's
 * coroutine scope, then posts a SplashRunnable to the main thread after a delay that depends on a
 * stored flag. The inflated layout must contain R.id.imageView, and AppPrefs.sharedPreferences
 * must already be set; otherwise onCreate throws.
 */
package com.seldalio.wallpa.ui.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleKt;

import com.wallpa.surface.R;
import com.wallpa.surface.databinding.ActivitySplashBinding;

import splashtasks.SplashCoroutine;
import splashtasks.SplashRunnable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

public final class SplashActivity extends AppCompatActivity {
  public ActivitySplashBinding binding;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    View rootView = getLayoutInflater().inflate(R.layout.activity_splash,null,false);
    int imageViewId = R.id.imageView;
    // The image view is the only required child, so its ID is also used in the exception at the
    // end.
    ImageView imageView = (ImageView) AppPrefs.findChildViewById(rootView,imageViewId);
    if(imageView != null){
        this.binding = new ActivitySplashBinding((FrameLayout) rootView, imageView);
        FrameLayout root = binding.root;
        this.setContentView(root);
        // The animation is loaded from resources and attached to the image view.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        // binding was assigned a few lines above, so this branch is the one taken; the fallback
        // throw after it is kept as a guard.
        if (binding != null) {
            binding.imageView.setAnimation(anim);
            SharedPreferences preferences = AppPrefs.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

           // The flag is read as false when it has never been stored, so a first launch takes the
           // 3000 ms path.
           boolean isStarted = preferences.getBoolean("isStarted", false);
            // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashCoroutine(this));
            Handler delayHandler;
            // A stored isStarted of true posts SplashRunnable variant 0 after 5000 ms; otherwise
            // variant 1 runs after 3000 ms. Both run on the main looper and are not removed if the
            // activity finishes earlier.
            if(isStarted){
                delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(new SplashRunnable(this,0), 5000L);
            }else{
                 delayHandler = new Handler(Looper.getMainLooper());
                 delayHandler.postDelayed(new SplashRunnable(this,1), 3000L);

            }
            return;

        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
    // Reached only when R.id.imageView is absent from the inflated layout.
    String id = "Missing required view with ID: ";
    id = id.concat(rootView.getResources().getResourceName(imageViewId));
    throw new NullPointerException(id);
  }
    public static final int DEFAULT_VALUE = 0;
}
