/*
 * Shows a count on screen. Each value sets both the activity title and the given button's label,
 * and each text comes from its own plural resource so the wording agrees with the number.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import com.google.android.material.button.MaterialButton
import net.dorviria.R
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.functions.Consumer

internal class CountUpdateConsumer(
        private val presenter: FenbeRaPresenter,
        private val context: Context?,
        private val button: MaterialButton
) : Consumer<Int> {

    override fun accept(value: Int) {
        with(presenter) {
            // context must be non-null here, because the !! throws before either the title or the
            // button changes.
            actions.setActivityTitle(AppUiUtils.getQuantityText(context!!, R.plurals.card_shooting_scan_done, value))
            val buttonLabel = AppUiUtils.getQuantityText(context, R.plurals.card_shooting_scan_add_contacts, value)
            button.text = buttonLabel
        }
    }
}
