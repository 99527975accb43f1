/*
 * Opens the event's landing page URL using the compose view's context, and does nothing when that
 * context is null.
 */
package cytatia.touch

import androidx.compose.ui.platform.ComposeView
import app.cardimage.UrlOpener
import eventdialog.ScheduledEvent

class ComposeViewUrlOpener(
    val composeView: ComposeView,
) : (ScheduledEvent) -> Unit {
    override fun invoke(event: ScheduledEvent) {
        composeView.context?.let {
            UrlOpener.openUrl(it, event.landingPageUrl)
        }
    }
}
