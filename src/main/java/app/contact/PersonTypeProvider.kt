/*
 * Derives which contact menu items to offer from user status flags, and re-derives them on every
 * status emission. The shared-person entry appears only for users who are team members, flagged
 * isEightTeamMember and premium2. All other users get exchanged person and company.
 */
package app.contact

import app.contact.ContactMenuItem as ItemForContactMenu
import io.reactivex.rxjava3.core.Observable
import mycard.UserStatusFlags
import observable.store.StateSource

class PersonTypeProvider(private val userStatusStore: UserStatusFlags) : StateSource<List<ItemForContactMenu>> {

    override fun observe(): Observable<List<ItemForContactMenu>> {
        // The mapping ignores the emitted item and re-reads value. distinctUntilChanged compares
        // the lists by equality, so emissions that keep the same list are dropped.
        return userStatusStore.observe().map { value }.distinctUntilChanged()
    }

    override val value: List<ItemForContactMenu> get() {
        val userStatus = userStatusStore.value
        // All three flags must hold; a single false gives the list without SHARED_PERSON.
        return if (userStatus.isTeamMember && userStatusStore.isEightTeamMember && userStatusStore.value.isPremium2) {
            ALL_TYPES
        } else {
            NON_SHARED_TYPES
        }
    }

    companion object {

        val ALL_TYPES = listOf(
                ItemForContactMenu.EXCHANGED_PERSON,
                ItemForContactMenu.SHARED_PERSON,
                ItemForContactMenu.COMPANY)

        private val NON_SHARED_TYPES = listOf(ItemForContactMenu.EXCHANGED_PERSON, ItemForContactMenu.COMPANY)
    }
}
