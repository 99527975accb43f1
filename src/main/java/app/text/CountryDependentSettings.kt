/*
 * Declares sixteen read-only properties plus open, which implementers use to produce an
 * ImageCompressionConfig from a card kind and capture mode; the interface itself holds no state or
 * logic.
 */
package app.text

import android.net.Uri
import app.card3.ImageCompressionConfig

interface CountryDependentSettings{
    val width: Int
    val height: Int
    val uri: Uri
    val mimeType: String
    val duration: Int
    val author: String
    val channels: Int
    val bitrate: Int
    val sampleRate: Int
    val codec: String
    val language: String
    val pageCount: Int
    val title: String
    val publisher: String
    val format: String
    val fileName: String

    /**
     * Builds an ImageCompressionConfig for the given card kind and capture mode.
     */
    fun open(
        cardKind: ImageCompressionConfig.CardKind,
        captureMode: ImageCompressionConfig.CaptureMode
    ): ImageCompressionConfig
}
