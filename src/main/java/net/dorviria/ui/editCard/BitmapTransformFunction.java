/*
 * As a Kotlin one-argument function, mode 0 casts its argument to Bitmap and returns what
 * ScaleImageActivity.isPortrait gives for it, and every other mode returns the argument unchanged.
 */
package net.dorviria.ui.editCard;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/* Shared bitmap function; mode selects the transformation. */
public final class BitmapTransformFunction implements Function1 {

    public final int mode;

    public BitmapTransformFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ScaleImageActivity.isPortrait((Bitmap) obj);
            default:
                return obj;
        }
    }
}
