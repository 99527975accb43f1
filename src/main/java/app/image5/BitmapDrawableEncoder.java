/*
 * Writes BitmapDrawable resources to a file by handing their bitmaps to a BitmapEncoder, with the
 * stored BitmapPool attached to the temporary BitmapResource.
 */
package app.image5;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

import app.load.EncodeStrategy;
import app.load.Options;
import app.load.ResourceEncoder;
import app.pool.BitmapPool;
import app.resource.Resource;

public final class BitmapDrawableEncoder implements ResourceEncoder {
    public final BitmapPool bitmapPool;
    public final BitmapEncoder encoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, BitmapEncoder encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    @NonNull
    public final EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // Returns TRANSFORMED for every set of options, so the strategy never depends on what is
        // passed.
        return EncodeStrategy.TRANSFORMED;
    }

    // Encodes the drawable's bitmap through the wrapped bitmap encoder.
    @Override
    public final boolean encode(@NonNull Object obj, @NonNull File file, @NonNull Options options) {
        // The object must be a Resource whose get returns a BitmapDrawable; anything else fails
        // the casts.
        Resource resource = (Resource) obj;
        return this.encoder.encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), this.bitmapPool), file, options);
    }
}
