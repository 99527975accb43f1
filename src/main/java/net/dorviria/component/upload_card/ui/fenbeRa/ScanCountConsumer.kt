/*
 * Turns a scan count into plural-aware text for both the activity title and the add-contacts
 * button.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import app.cardimage.AppUiUtils
import com.google.android.material.button.MaterialButton
import functions.Consumer2
import net.dorviria.R

internal class ScanCountConsumer<T : Any>(
    private val presenter: FenbeRaShareSettingViewModel,
    private val context: Context?,
    private val button: MaterialButton
) : Consumer2<T> {

    override fun accept(item: T) {
        // The item must be the Int count; the cast throws otherwise.
        val size = item as Int
        // A null context fails here, before either text is changed.
        val nonNullContext = context!!
        presenter.actions.setActivityTitle(
            AppUiUtils.getQuantityText(nonNullContext, R.plurals.card_shooting_scan_done, size)
        )
        // Both texts use the same count, so 3 picks each plural resource's form for 3.
        button.text = AppUiUtils.getQuantityText(nonNullContext, R.plurals.card_shooting_scan_add_contacts, size)
    }
}
