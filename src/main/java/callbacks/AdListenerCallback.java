/*
 * Ad listener that acts only on load failures. It hides the frame, then calls onFailed; every
 * other event keeps AdListener's default behaviour.
 */
package callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;

/**
 * A failed native ad load hides the ad frame, then runs the failure callback.
 */
public final class AdListenerCallback extends AdListener {
    private final Function0 onFailed;
    private final FrameLayout frame;

    public AdListenerCallback(Function0 onFailed, FrameLayout frame) {
        this.onFailed = onFailed;
        this.frame = frame;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (frame != null) {
            frame.setVisibility(View.GONE);
        }
        // Either argument may be null, and each step is skipped independently.
        if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
