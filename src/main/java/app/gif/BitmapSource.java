/*
 * Supplies a Bitmap on request, which may be null; the nested tag interface declares no members.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapSource {
    interface BitmapSourceTag { }

    @Nullable
    Bitmap getBitmap();
}
