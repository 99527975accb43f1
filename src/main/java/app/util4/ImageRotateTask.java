/*
 * Rx source that straightens an image according to its EXIF orientation, writes the result back to
 * the file named by the Uri's path, then emits one Unit and completes. A positive degree is passed
 * to decodeScaledBitmap as the maximum side length before rotating. Otherwise the file is rotated
 * at full size by rotateFileInPlace.
 */
package app.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ImageRotateTask implements ObservableOnSubscribe<Unit> {
    public final float degree;
    public final Context context;
    public final Uri resourceId;

    public ImageRotateTask(float degree, Context context, Uri resId) {
        this.degree = degree;
        this.context = context;
        this.resourceId = resId;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Unit> negResult) {
        float degree = this.degree;
        Context context = this.context;
        Uri resId = this.resourceId;
        try {
            if (degree > 0.0f) {
                FileOutputStream out = null;
                try {
                    ImageUtils.Orientation orientation = ImageUtils.readOrientation(context, resId);
                    // An image already upright is not rewritten, but the observer still receives
                    // onNext and onComplete.
                    if (orientation != ImageUtils.Orientation.Identity) {
                        Bitmap sourceBitmap = ImageUtils.decodeScaledBitmap(context.getContentResolver(), resId, degree);
                        Bitmap rotated = ImageUtils.rotateBitmap(sourceBitmap, orientation, true);
                        // Writes over the same path as JPEG at quality 80, whatever the source
                        // format was.
                        out = new FileOutputStream(resId.getPath());
                        rotated.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } else {
                ImageUtils.rotateFileInPlace(context, resId);
            }
            negResult.onNext(Unit.INSTANCE);
            negResult.onComplete();
        } catch (IOException err) {
            // tryOnError returns false once the downstream is disposed or terminated. The error
            // then goes to the global RxJavaPlugins handler instead of being dropped.
            if (!negResult.tryOnError(err)) {
                RxJavaPlugins.onError(err);
            }
        }
    }
}
