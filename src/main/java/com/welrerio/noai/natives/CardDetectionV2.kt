/*
 * All three functions are static through @JvmStatic. The first two return IntArray results, while
 * nativeClippingToRectangle returns nothing and instead writes into the caller-allocated
 * outputImage and outputImageSize arrays.
 */
package com.welrerio.noai.natives

// JNI entry points of the native card detection library.
object CardDetectionV2 {
    @JvmStatic
    external fun nativeGetDetectionResults(scores: FloatArray, boxes: FloatArray, h: Int, w: Int, bpa: Int, maxDetection: Int): IntArray
    @JvmStatic
    external fun nativeGetSegmentationResults(scores: FloatArray, box: FloatArray, h: Int, w: Int, bpa: Int, stride: Int, color: Int): IntArray
    @JvmStatic
    external fun nativeClippingToRectangle(jpegData: ByteArray, imageWidth: Int, imageHeight: Int, inputType: Int, rectangleArray: IntArray, outputImage: ByteArray, outputImageSize: IntArray)
}
