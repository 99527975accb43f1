package noai.logging

import android.graphics.Bitmap
import android.util.Log
import app.codec.BitmapCodec
import app.segmentation.RawImage

/**
 * Times the steps of one camera capture: each labelled step runs with this logger and its
 * duration goes to the Android log under [tag].
 */
class CaptureLogger(val tag: String = "CaptureLogger") {

    /** Runs [step] with this logger and logs how long it took under [label]. */
    inline fun <T> measure(label: String, step: (CaptureLogger) -> T): T {
        val start = System.nanoTime()
        try {
            return step(this)
        } finally {
            Log.d(tag, "$label: ${(System.nanoTime() - start) / 1_000_000} ms")
        }
    }

    /** Runs [block] and logs its duration under [label]. */
    inline fun <T> log(label: String, block: () -> T): T = measure(label) { block() }

    /** Runs [block] and logs its duration under [label], as the frame analyzer traces detection. */
    inline fun <T> trace(label: String, block: () -> T): T = log(label, block)

    /** Runs an unlabelled step with this logger. */
    inline operator fun <T> invoke(step: (CaptureLogger) -> T): T = step(this)
}

/** The capture owners hold the logger as their log sink. */
typealias LogSink = CaptureLogger

/** A captured frame in the raw pixel form the detector reads. */
fun encode(bitmap: Bitmap): RawImage<Any> = BitmapCodec.fromBitmap(bitmap)
