/*
 * Checks, with Robolectric computing real pixels, that the blur transformation returns a half-size
 * copy lightened toward white and leaves its source untouched. It also checks that two separate
 * instances write the same disk cache key.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurTransformationTest {
    @Test
    fun halfSizeWhiteTintedCopy() {
        val blur = BlurTransformation(RuntimeEnvironment.getApplication())
        val source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val out = blur.transform(BitmapPoolAdapter(), source, 100, 60)
        assertEquals(50, out.width)
        assertEquals(30, out.height)
        // Starting from an all-black source, the centre pixel's red channel must read exactly 90,
        // so the copy was lightened rather than copied.
        assertEquals(90, Color.red(out.getPixel(25, 15)))
        assertEquals(Color.BLACK, source.getPixel(50, 30))

        // Equal digests from two separate instances show that the cache key holds no per-instance
        // state.
        val keys = listOf(blur, BlurTransformation(RuntimeEnvironment.getApplication())).map {
            MessageDigest.getInstance("SHA-256").apply { it.updateDiskCacheKey(this) }.digest().toList()
        }
        assertEquals(keys[0], keys[1])
    }
}
