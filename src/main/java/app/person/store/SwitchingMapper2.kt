/*
 * Picks one of two conversions by kind: 0 turns a CardDetailItem into its detail state, and any
 * other kind returns ContactsSyncDisabledFragment.onSyncStatus for a ContactsSyncStatus.
 */
package app.person.store

import app.contactssync.ContactsSyncStatus
import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment

internal class SwitchingMapper2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A value of the wrong type for its kind throws ClassCastException.
                val item: CardDetailItem = value as CardDetailItem
                item.toDetailState()
            }
            else -> {
                ContactsSyncDisabledFragment.onSyncStatus(value as ContactsSyncStatus)
            }
        }
    }
}
