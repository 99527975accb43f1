/*
 * Turns each card from a QR code flow into a loadable image of that card's QR code. Collecting
 * this flow collects the source through a wrapping collector, which converts each value and emits
 * the result downstream.
 */
package app.qrcode.ui

import exchange2.VirtualCard
import imageloading.LoadableImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pririvex.QrCodeFlow

/**
 * Maps the exchanged card flow to the QR code image of the card.
 */
private class ExchangedUserFlow(
    private val source: QrCodeFlow,
) : Flow<LoadableImage.LoadableImageWithKey?> {

    override suspend fun collect(collector: FlowCollector<LoadableImage.LoadableImageWithKey?>) {
        source.collect(ExchangedUserFlowCollector(collector))
    }

    private class ExchangedUserFlowCollector<T>(
        private val downstream: FlowCollector<LoadableImage.LoadableImageWithKey?>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A non-null value that is not a VirtualCard makes this cast throw. A null card gives
            // a null image.
            val card = value as VirtualCard?
            val image = card?.let {
                it.qrCodeImage.run {
                    // The key is fixed at 0 for every card.
                    LoadableImage.LoadableImageWithKey(0, errorImageResId, url)
                }
            }
            downstream.emit(image)
        }
    }
}
