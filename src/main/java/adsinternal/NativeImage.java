/*
 * Holds one native ad image's Drawable, used as GmsNativeAd's icon.
 */
package adsinternal;

import android.graphics.drawable.Drawable;

public final class NativeImage {
    public final Drawable drawable;

    public NativeImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
