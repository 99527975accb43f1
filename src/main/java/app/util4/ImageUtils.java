/*
 * Bitmap helpers for reading EXIF orientation, rotating, downscaling and saving images.
 * readOrientation opens the Uri through the ContentResolver and maps its EXIF tag to an
 * Orientation, and rotateBitmap turns a bitmap by that orientation's angle. rotateFileInPlace
 * combines the two for a local file and rewrites it as JPEG. decodeScaledBitmap decodes in two
 * passes, bounds first and then pixels with a power-of-two sample size.
 */
package app.util4;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * Pairs each supported EXIF orientation tag value with the rotation angle it needs. Both
     * lookups fall back to Identity for values not listed.
     */
    public enum Orientation {
        Identity(1, 0),
        Rotate90(6, 90),
        Rotate180(3, 180),
        Rotate270(8, 270);

        private final int exifValue;
        private final int angle;

        Orientation(int exif, int angle) {
            this.exifValue = exif;
            this.angle = angle;
        }

        public static Orientation fromAngle(int deg) {
            for (Orientation o : values()) {
                if (o.angle == deg) {
                    return o;
                }
            }
            return Identity;
        }

        public static Orientation fromExifValue(int val) {
            for (Orientation o : values()) {
                if (o.exifValue == val) {
                    return o;
                }
            }
            return Identity;
        }

        public int getAngle() {
            return this.angle;
        }

        public int getExifValue() {
            return this.exifValue;
        }
    }

    /**
     * Identity returns src itself. Otherwise a new bitmap is drawn through a rotation matrix with
     * filtering on. When recycleSrc is true the source is recycled, so callers must not use src
     * afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap src, Orientation orientation, boolean recycleSrc) {
        if (orientation == Orientation.Identity) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) orientation.getAngle());
        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }

    public static void rotateFileInPlace(Context context, Uri uri) throws IOException {
        FileInputStream input = null;
        java.io.FileOutputStream output = null;
        try {
            Orientation orientation = readOrientation(context, uri);
            // An upright file is never opened or rewritten.
            if (orientation == Orientation.Identity) {
                return;
            }
            // The file is read and written through uri.getPath(), so the Uri's path must name a
            // readable local file. readOrientation above goes through the ContentResolver instead.
            input = new FileInputStream(uri.getPath());
            Bitmap src = BitmapFactory.decodeStream(input);
            // decodeStream returns null for data it cannot decode. That becomes an IOException so
            // the caller's error path runs.
            if (src == null) {
                throw new IOException();
            }
            Bitmap rotated = rotateBitmap(src, orientation, true);
            // The output is opened on the same path while the input is still open. Both streams
            // are closed in the finally block.
            output = new java.io.FileOutputStream(uri.getPath());
            rotated.compress(Bitmap.CompressFormat.JPEG, 80, output);
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Returns Identity when the stream cannot be opened or parsed as EXIF, or when the tag is
     * absent. A non-numeric tag value makes Integer.parseInt throw NumberFormatException, which is
     * not caught here.
     */
    public static Orientation readOrientation(Context context, Uri uri) {
        ExifInterface exif = null;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            exif = new ExifInterface(is);
        } catch (IOException e) {
        }
        if (exif == null) {
            return Orientation.Identity;
        }
        String orientationStr = exif.getAttribute("Orientation");
        if (orientationStr == null) {
            return Orientation.Identity;
        }
        // Only values 6, 3 and 8 map to rotations. Any other value, such as 1, yields Identity.
        Orientation orientation = Orientation.fromExifValue(Integer.parseInt(orientationStr));
        orientation.name();
        return orientation;
    }

    /**
     * maxDimension is the target length for the longer side. Images already within it decode at
     * full size and are never upscaled. Each pass opens a new stream because a consumed stream
     * cannot be rewound.
     */
    public static Bitmap decodeScaledBitmap(ContentResolver resolver, Uri uri, float maxDimension) {
        try {
            // Decode just bounds
            InputStream decodeStream = resolver.openInputStream(uri);
            if (decodeStream == null) {
                throw new IOException();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
            // are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(decodeStream, null, options);
            decodeStream.close();
            String.valueOf(options.outWidth);
            String.valueOf(options.outHeight);
            // Smallest power of two that brings the longer side down to maxDimension
            float ratio = Math.max(options.outWidth, options.outHeight) / maxDimension;
            // For example, 3000x2000 with maxDimension 1000 gives ratio 3.0. highestOneBit(3) is
            // 2, which is below 3.0, so it doubles to 4 and the image decodes at 750x500. A ratio
            // of 4.0 stays at 4, and a ratio below 1 truncates to 0 and becomes 1.
            int inSample = Integer.highestOneBit((int) ratio);
            if (inSample == 0) {
                inSample = 1;
            } else if (inSample < ratio) {
                inSample <<= 1;
            }
            InputStream stream = resolver.openInputStream(uri);
            if (stream == null) {
                throw new IOException();
            }
            try {
                Bitmap result;
                try {
                    options.inSampleSize = inSample;
                    options.inJustDecodeBounds = false;
                    return BitmapFactory.decodeStream(stream, null, options);
                } catch (OutOfMemoryError e) {
                    InputStream errorInput = resolver.openInputStream(uri);
                    if (errorInput == null) {
                        throw new IOException();
                    }
                    try {
                        options.inSampleSize = inSample * 2;
                        options.inJustDecodeBounds = false;
                        result = BitmapFactory.decodeStream(errorInput, null, options);
                        String.valueOf(options.outWidth);
                        String.valueOf(options.outHeight);
                    } finally {
                        errorInput.close();
                    }
                    return result;
                }
            } finally {
                // The first stream is closed here both after the return above and after the retry
                // path.
                stream.close();
            }
        } catch (Throwable thrown) {
            // Every failure, including the IOExceptions thrown above, leaves unwrapped. A caller
            // that catches IOException still sees it, even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compresses at quality 80 in the given format. try-with-resources closes the file on return
     * or exception.
     */
    public static void saveBitmap(File output, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(output)) {
            bitmap.compress(format, 80, stream);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original exception propagates as it is. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
