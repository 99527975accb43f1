/*
 * Wraps a native image processor that is given a save directory when it is built and is registered
 * with a resource scope for cleanup. Static helpers in the companion forward to private JNI
 * functions, passing the native pointer along. processAsync flattens a detection result into the
 * 12-ints-per-region layout, then runs the native save on the Default dispatcher with JPEG quality
 * fixed at 90, and returns the resulting strings.
 */
package com.welrerio.smartcapture

import capture.DetectorResult
import capture.NativeObject
import capture.Rotation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scope.ResourceScope

class ImageProcessor(
    context: ResourceScope,
    saveDir: File,
) : NativeObject {
    override val nativePtr: Long
    override val nativeFinalizerPtr: Long

    init {
        nativePtr = nativeInit()
        if (nativePtr == 0L) throw RuntimeException("Failed to instantiate a native object.")
        nativeFinalizerPtr = nativeGetFinalizerPtr()

        // The absolute path is used, so the native side gets a full path however saveDir was
        // built, and this is set before the object is registered.
        nativeSetSaveDir(nativePtr, saveDir.absolutePath)

        context.register(this)
    }

    /**
     * The rotation enum's value is narrowed to Int, and the call goes through a helper whose
     * argument order (rotation, ptr) is the reverse of the native call's.
     */
    fun setRotation(rotation: Rotation) = setNativeRotation(rotation.value.toInt(), nativePtr)

    companion object {
        @JvmStatic
        fun setNativeRotation(rotation: Int, ptr: Long) = ImageProcessor.nativeSetRotation(ptr, rotation)

        @JvmStatic
        suspend fun processAsync(processor: ImageProcessor, data: ByteArray, regions: DetectorResult, threshold: Float): Array<String> =
            withContext(Dispatchers.Default) {
                // withContext suspends the caller while the native flatten-and-save work runs on
                // the Default pool, so a caller on the main thread is not blocked.
                saveExtractedImages(processor.nativePtr, data, flattenRegions(processor, regions), threshold, 90)
            }

        @JvmStatic
        fun extractRegions(ptr: Long, data: ByteArray, width: Int, height: Int, bgr: Int, regionsRaw: IntArray, out: LongArray): Boolean =
            nativeExtractRegions(ptr, data, width, height, bgr, regionsRaw, out)

        @JvmStatic
        fun calcBlurScore(width: Int, height: Int, ptr: Long, data: ByteArray): Int = nativeCalcBlurScore(ptr, data, width, height)

        @JvmStatic
        fun saveExtractedImages(ptr: Long, data: ByteArray, regionsRawWithExtra: IntArray, threshold: Float, jpegQuality: Int): Array<String> =
            nativeSaveImagesExtractedByRegion(ptr, data, regionsRawWithExtra, threshold, jpegQuality)

        @JvmStatic
        fun flattenRegions(processor: ImageProcessor, regions: DetectorResult): IntArray {
            // A detector result already holds the native layout, so its raw array is returned as
            // is and is not rebuilt.
            if (regions is AutoBizCardDetector.DetectionResult) return regions.rawArray

            // Other results are rebuilt in the same order DetectionResult reads: the x, y of
            // points A to E, then valueF and valueG; two regions give 24 ints.
            return regions.regions
                .flatMap {
                    listOf(
                        it.pointA.x, it.pointA.y,
                        it.pointB.x, it.pointB.y,
                        it.pointC.x, it.pointC.y,
                        it.pointD.x, it.pointD.y,
                        it.pointE.x, it.pointE.y,
                        it.valueF, it.valueG,
                    )
                }
                .toIntArray()
        }

        @JvmStatic
        private external fun nativeInit(): Long

        @JvmStatic
        private external fun nativeGetFinalizerPtr(): Long

        @JvmStatic
        private external fun nativeSetSaveDir(ptr: Long, path: String)

        @JvmStatic
        private external fun nativeSetRotation(ptr: Long, rotation: Int)

        @JvmStatic
        private external fun nativeExtractRegions(
            ptr: Long,
            data: ByteArray,
            width: Int,
            height: Int,
            bgr: Int,
            regionsRaw: IntArray,
            out: LongArray,
        ): Boolean

        @JvmStatic
        private external fun nativeCalcBlurScore(
            ptr: Long,
            data: ByteArray,
            width: Int,
            height: Int,
        ): Int

        @JvmStatic
        private external fun nativeSaveImagesExtractedByRegion(
            ptr: Long,
            data: ByteArray,
            regionsRawWithExtra: IntArray,
            threshold: Float,
            jpegQuality: Int,
        ): Array<String>
    }
}
