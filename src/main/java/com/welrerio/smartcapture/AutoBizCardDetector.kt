/*
 * Wraps a native business-card region detector whose lifetime is tied to a resource scope.
 * Construction creates the native instance, stops at once if that fails, then registers the object
 * with the scope. Detection output arrives as a flat IntArray, and DetectionResult turns it into
 * one quad per 12 ints. The companion declares JNI entry points, and each one that acts on an
 * instance takes its native pointer as the first argument.
 */
package com.welrerio.smartcapture

import android.graphics.Point
import capture.DetectorQuad
import capture.DetectorResult
import capture.NativeObject
import capture.Rotation
import scope.ResourceScope

class AutoBizCardDetector(context: ResourceScope) : NativeObject {
    override val nativePtr: Long
    override val nativeFinalizerPtr: Long

    var rotation = Rotation.CLOCKWISE_0

    init {
        nativePtr = nativeInit()
        // A pointer of 0 means native construction failed; throwing here keeps a half-built object
        // out of the scope.
        if (nativePtr == 0L) throw RuntimeException("Failed to instantiate a native object.")
        nativeFinalizerPtr = nativeGetFinalizerPtr()

        // Registration comes last, so the scope only ever sees an object whose two native pointers
        // are both set.
        context.register(this)
    }

    class DetectionResult(
        override val width: Int,
        override val height: Int,
        /** 12 values per region: five points as x, y pairs, then two extra values. */
        val rawArray: IntArray,
    ) : DetectorResult {
        override val regions: List<DetectorQuad>

        init {
            regions = mutableListOf<DetectorQuad>().also {
                // The array length must be a multiple of 12, because a trailing partial group
                // would index past the end; a 24-int array gives i = 0 and 12, so two quads.
                for (i in rawArray.indices step 12) {
                    it += DetectorQuad(
                        Point(rawArray[i], rawArray[i + 1]),
                        Point(rawArray[i + 2], rawArray[i + 3]),
                        Point(rawArray[i + 4], rawArray[i + 5]),
                        Point(rawArray[i + 6], rawArray[i + 7]),
                        Point(rawArray[i + 8], rawArray[i + 9]),
                        rawArray[i + 10],
                        rawArray[i + 11],
                    )
                }
            }
        }

        override fun scaleTo(width: Int, height: Int): DetectorResult {
            // The ratio comes from width alone and is applied to every value, including y
            // coordinates and the two extra values; going from width 1000 to 500 gives 0.5, and
            // (301, 200) becomes (150, 100) as toInt truncates.
            val scale = width.toFloat() / this.width
            return DetectionResult(width, height, rawArray.map { (it * scale).toInt() }.toIntArray())
        }
    }

    companion object {
        @JvmStatic
        external fun nativeInit(): Long

        @JvmStatic
        external fun nativeGetFinalizerPtr(): Long

        @JvmStatic
        external fun nativeProcess(ptr: Long, data: ByteArray, width: Int, height: Int): IntArray

        @JvmStatic
        external fun nativeResetDetectedInfo(ptr: Long)

        @JvmStatic
        external fun nativeSetMaxRectangleCount(ptr: Long, count: Int)

        @JvmStatic
        external fun nativeSetMinLongEdgeRatio(ptr: Long, ratio: Float)

        @JvmStatic
        external fun nativeGetMinLongEdgeRatio(ptr: Long): Float

        @JvmStatic
        external fun nativeSetRotation(ptr: Long, rotation: Int)
    }
}
