/*
 * Maps each SmartExchangeUrl from an upstream flow to a VirtualCard and passes each null through
 * as null. The card uses the URL's virtualCardUrl and a QR image URL from the builder in
 * GardaTecQRCodeStore, together with a bundled drawable resource id.
 */
package pririvex

import app.cardimage.DisplayMode
import exchange2.SmartExchangeUrl
import exchange2.VirtualCard
import imageloading.LoadableImage.LoadableImageByUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.R

class QrCodeFlow(
    private val upstream: Flow<SmartExchangeUrl?>,
    private val deps: GardaTecQRCodeStore,
) : Flow<VirtualCard?> {
    /**
     * Upstream starts only when this flow is collected, and each collector gets its own run.
     */
    override suspend fun collect(collector: FlowCollector<VirtualCard?>) {
        upstream
            .collect {
                // Emitting inside the upstream collect gives exactly one output per input, in the
                // same order.
                collector.emit(
                    it?.let { smartExchangeUrl ->
                        val noImageResId = R.drawable.icon_qr_code_no_image
                        // The image URL is requested with DisplayMode.DISPLAY for each non-null
                        // value and does not depend on the received URL.
                        VirtualCard(
                            smartExchangeUrl.virtualCardUrl,
                            LoadableImageByUrl(
                                noImageResId,
                                deps.qrCodeImageUrlCreator.getDownloadUrl(DisplayMode.DISPLAY),
                            )
                        )
                    }
                )
            }
    }
}
