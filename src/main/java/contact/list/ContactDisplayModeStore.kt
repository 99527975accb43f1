/*
 * Exposes the display-mode menu item from its repository; updates arrive on the main thread over
 * one shared subscription, while value reads the repository directly.
 */
package contact.list

import app.contact.ContactMenuItem
import app.contact.ContactMenuItemSource
import app.contact.ContactMenuStore
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable

class ContactDisplayModeStore(private val contactDisplayModeRepository: ContactMenuStore) : ContactMenuItemSource {
    private val store = contactDisplayModeRepository
        .observeMenuItem()
        .observeOnMainObservable()
        .share()

    override fun observe(): Observable<ContactMenuItem> = store

    override val value: ContactMenuItem get() = contactDisplayModeRepository.get()
}
