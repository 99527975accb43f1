/*
 * Turns each emitted sync flag into check marks. For true, the enable row gets the check icon and
 * the disable row is cleared, and for false the reverse, so one row at a time is marked.
 */
package net.dorviria.ui.settings.contactsSync

import net.dorviria.R
import app.cardimage.setEndDrawable
import io.reactivex.rxjava3.functions.Consumer

internal class EnabledStateConsumer<T> (private val syncView: SyncSettingView): Consumer<T> {
    override fun accept(enabled: T) {

        // The value is cast to Boolean, so the source must emit Booleans.
        if(enabled as Boolean) {
            syncView.enableItem.value.setEndDrawable(R.drawable.check_setting_icon);
            syncView.disableItem.value.setEndDrawable(0);
        } else {
            syncView.enableItem.value.setEndDrawable(0);
            syncView.disableItem.value.setEndDrawable(R.drawable.check_setting_icon);
        }
    }
}
