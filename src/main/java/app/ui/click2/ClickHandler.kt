/*
 * Click listener whose type picks the action: type 1 starts the ZensaZo flow for a card scan, and
 * any other type shows the keyboard for the OCR confirm mail field.
 */
package app.ui.click2

import android.view.View
import app.rx.zip.DisposableContainer
import app.fenbera.CardScanActivityDisposables
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.domain.label.ZensaZoTarget

class ClickHandler(val target: DisposableContainer, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every type other than 1 takes the OcrConfirmPresenter branch.
        when (type) {
            // target must be CardScanActivityDisposables here; the intent is built for
            // ZensaZoTarget.FenbeRa with its cardScanType.
            1 -> (target as CardScanActivityDisposables).also {
                it.activity.startActivity(
                    it.activityIntentResolver.flowFeature.createZensaZoIntent(ZensaZoTarget.FenbeRa(it.cardScanType))
                )
            }
            else -> (target as OcrConfirmPresenter).also {
                it.activity.showKeyBoard(it.mailEdit)
            }
        }
    }
}
