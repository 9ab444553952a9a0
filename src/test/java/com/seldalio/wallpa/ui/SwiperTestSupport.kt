package com.seldalio.wallpa.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldalio.wallpa.AppFlow
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The colour of the stub server's image at [url] (one colour per file name). */
fun stubColour(url: String?): Int = ((url!!.substringAfterLast('/').hashCode() and 0x7f7f7f) + 0x303030) or (0xff shl 24)

/** The bitmap's centre has [colour], within JPEG rounding. */
fun assertColour(colour: Int, bitmap: Bitmap?) {
    // Compares the blue, green and red bytes (shifts 0, 8 and 16), each within 3; alpha is
    // ignored.
    val pixel = bitmap!!.getPixel(bitmap.width / 2, bitmap.height / 2)
    assertTrue("${Integer.toHexString(pixel)} != ${Integer.toHexString(colour)}",
        (0..16 step 8).all { Math.abs((pixel shr it and 0xff) - (colour shr it and 0xff)) <= 3 })
}

fun ImageView.shownBitmap(): Bitmap {
    // Waits until the drawable is a BitmapDrawable, since anything else would fail the cast below.
    AppFlow.waitFor("image") { drawable is BitmapDrawable }
    return (drawable as BitmapDrawable).bitmap
}

/** The pager's page at [position], once laid out. */
fun ViewPager2.page(position: Int): RecyclerView.ViewHolder {
    // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
    val list = getChildAt(0) as RecyclerView
    // A holder exists only once the page is laid out, so this waits before reading it.
    AppFlow.waitFor("page $position") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!
}

/** Picks item [index] (0 Home, 1 Lock, 2 Both) of the dialog just shown. */
fun chooseItem(index: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
}

/** FileProvider caches its roots statically, but each Robolectric test has its own data folders. */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
