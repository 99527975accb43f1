/*
 * Turns a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * handles defers wholly to the wrapped decoder. decode runs that decoder with the same data, size
 * and options, then wraps its result together with the stored Resources.
 */
package app.image5;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.load.Options;
import app.load.ResourceDecoder;
import app.resource.Resource;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(@NonNull DataType datatype, @NonNull Options options) throws IOException {
        return this.decoder.handles(datatype, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(@NonNull DataType datatype, int width, int height, @NonNull Options options) throws IOException {
        Resource<Bitmap> decoded = this.decoder.decode(datatype, width, height, options);
        // A null result from the wrapped decoder is passed on as null instead of being wrapped.
        if (decoded == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, decoded);
    }
}
