/*
 * Describes where a scan starts: either image file paths or an existing OCR result. Each case
 * carries a compression config, an optional back image path and an invite flag.
 */
package app.card3

import net.dorviria.domain.friendCardScan.OcrId

/**
 * Internal and sealed, so only this module creates these sources, and a when over them can cover
 * both cases exhaustively.
 */
internal sealed class ScanSource(
    config: ImageCompressionConfig,
    backImagePath: String?,
    shouldInvite: Boolean,
) {
    abstract val config: ImageCompressionConfig
    abstract val backImagePath: String?
    abstract val shouldInvite: Boolean

    /**
     * The front image path is required here, while uniqueKey may be null.
     */
    data class ImageSource(
        val frontImagePath: String,
        override val config: ImageCompressionConfig,
        override val backImagePath: String?,
        override val shouldInvite: Boolean,
        val uniqueKey: String?,
    ) : ScanSource(config, backImagePath, shouldInvite)

    data class OcrSource(
        val ocrId: OcrId,
        override val config: ImageCompressionConfig,
        override val backImagePath: String?,
        override val shouldInvite: Boolean,
    ) : ScanSource(config, backImagePath, shouldInvite)
}
