package callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lets an image added to the media view keep its aspect ratio.
 */
public final class MediaViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only ImageView children are changed; adjusting view bounds lets the image's height
        // follow its aspect ratio.
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
