/*
 * Stores the selected ContactMenuItem as its int value in AppPreferences and publishes each change
 * to observers through a relay.
 */
package app.talrinor

import app.contact.ContactMenuItem
import app.contact.ContactMenuStore
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class TalriNorPreferences(val sharedPreferences: AppPreferences) : ContactMenuStore {

    private val displayModeRelay = PublishRelay.create<ContactMenuItem>()

    override fun observeMenuItem(): Observable<ContactMenuItem> {
        // get() runs when observeMenuItem is called, so each subscriber first receives the value
        // stored at that moment and then any later setMenuItem values.
        return displayModeRelay
            .startWithItem(get())
    }

    override fun setMenuItem(displayMode: ContactMenuItem) {
        sharedPreferences.putInt(SharedPreferenceKey.SHARED_KEY_CONTACT_KIND, displayMode.value)

        displayModeRelay.accept(displayMode)
    }

    override fun get(): ContactMenuItem {
        return sharedPreferences.getInt(SharedPreferenceKey.SHARED_KEY_CONTACT_KIND, ContactMenuItem.EXCHANGED_PERSON.value)
            .let { value ->
                ContactMenuItem.entries.find {
                    // A stored int that matches no entry throws here; EXCHANGED_PERSON is only the
                    // default passed to getInt.
                    it.value == value
                } ?: throw IllegalArgumentException("Unexpected contact contact kind ($value) is given.")
            }
    }
}
