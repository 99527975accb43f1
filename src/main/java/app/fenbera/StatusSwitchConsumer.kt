/*
 * Rx consumer that casts each value to InvitationCheckStatus and sets the switch's checked state
 * from it. The text view shows the holder's stored status count, not a field of the value.
 */
package app.fenbera

import android.widget.Switch
import android.widget.TextView
import app.card3.InvitationCheckStatus
import io.reactivex.rxjava3.functions.Consumer

internal class StatusSwitchConsumer<T>(
    private val switchView: Switch,
    private val statusText: TextView,
    private val holder: CardScanDisposables,
) :
    Consumer<T> {
    override fun accept(value: T) {
        // A value of any other type throws ClassCastException here.
        val status = value as InvitationCheckStatus
        switchView.isChecked = status.isSwitchActive
        statusText.text = holder.statusStore.status.count.toString()
    }
}
