/*
 * Combines the selected contact menu item with the list of available pages to yield the page index
 * to show. When the selected item is not among the pages, it substitutes the first page and
 * reports that substitution.
 */
package app.contact

import app.rx.zip.observeOnMainObservable
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

class ContactMenuSelection(
        val contactDisplayModeStore: ContactMenuItemSource,
        val contactsPagesStore: PersonTypeProvider
) : StateSource<ContactMenuSelection.Status> {

    /**
     * If the pages are [EXCHANGED_PERSON, COMPANY] and SHARED_PERSON is selected, indexOf gives
     * -1, so the result is index 0 with forcedMode EXCHANGED_PERSON; selecting COMPANY instead
     * gives index 1 with no forced mode.
     */
    override val value: Status
        get() = contactDisplayModeStore.value.let { selectedMode ->
            contactsPagesStore.value.indexOf(selectedMode).let { index ->
                when (index) {
                    -1 -> Status(index = 0, forcedMode = contactsPagesStore.value[0])
                    else -> Status(index = index, forcedMode = null)
                }
            }
        }

    /**
     * Emissions from either source act only as triggers, and each one recomputes the status from
     * both sources' current values.
     */
    override fun observe(): Observable<Status> {
        // 直前と同じ値は流さない
        return Observable.merge(contactDisplayModeStore.observe().map { Unit }, contactsPagesStore.observe().map { Unit })
                        .map { value }
                        .observeOnMainObservable().distinctUntilChanged()
    }

    /**
     * forcedMode is null when the selected item was found; otherwise it is the first page, which
     * replaced the selection.
     */
    data class Status(
            val index: Int,
            val forcedMode: ContactMenuItem?
    )

    companion object {
        init {
            val allTypes = PersonTypeProvider.ALL_TYPES
        }
    }
}
