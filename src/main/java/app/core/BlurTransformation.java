/*
 * Glide bitmap transformation that produces a half-size, white-tinted, blurred copy of each image.
 * transform downsamples the source into a pooled bitmap and paints a translucent white layer over
 * it. It then hands that bitmap to blurBitmap, which runs a RenderScript blur and copies the
 * result back into the same bitmap. The disk cache key is a fixed string, so every instance shares
 * one cache entry.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class BlurTransformation extends BitmapTransformation {
    public final Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    // Blurs the bitmap in place; the RenderScript objects are released whether or not blurring succeeds
    public static void blurBitmap(Bitmap bitmap, Context context) {
        // These are declared outside the try so the finally block can reach whatever was created
        // before a failure.
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output allocation reuses the input's type, so it has the bitmap's size and pixel
            // layout and can be copied straight back.
            output = Allocation.createTyped(renderScript, input.getType());
            // U8_4 means four 8-bit channels, which matches the ARGB_8888 bitmap that transform
            // allocates.
            ScriptIntrinsicBlur created = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            created.setInput(input);
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            created.setRadius(25.0f);
            created.forEach(output);
            blur = created;
            output.copyTo(bitmap);
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] bytes = "blur transformation".getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // The target is half the source in each dimension, and the fractional part is truncated.
        // For example, 1080x1920 becomes 540x960, and a width of 1081 also gives 540.
        Bitmap bitmap2 = pool.get((int) (bitmap.getWidth() * 0.5f), (int) (bitmap.getHeight() * 0.5f), Bitmap.Config.ARGB_8888);
        Context context = this.context;
        // Alpha 90 of 255 is about 35% opaque white, which lightens the image before it is
        // blurred.
        int argb = Color.argb(90, 255, 255, 255);
        synchronized (this) {
            Canvas canvas = new Canvas(bitmap2);
            // Scaling the canvas by 0.5 makes the full-size source, drawn at the origin, fill the
            // half-size target exactly.
            canvas.scale(0.5f, 0.5f);
            Paint paint = new Paint();
            // Bitmap filtering gives smooth downscaling.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            canvas.drawColor(argb);
            try {
                BlurTransformation.blurBitmap(bitmap2, context);
            } catch (RSRuntimeException e) {
                e.printStackTrace();
            }
        }
        BitmapResource resource = BitmapResource.obtain(bitmap2, pool);
        if (resource != null) {
            return resource.get();
        }
        return null;
    }
}
