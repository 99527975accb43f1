/*
 * Holds what SharedContactsFragment wires into its screen: the count, sort order and item stores,
 * the list adapter and the dialog callbacks. It is itself a disposable container, which the
 * fragment adds with addChild.
 */
package net.dorviria.component.main.ui.main.contact

import app.contact.ContactSortOrder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.person.PersonCountSource
import app.person.SharedContactListItemStore
import app.person.SharedContactListOrderStore

class SharedContactsBinder(
    val cardCountStore: PersonCountSource,
    val sortOrderStore: SharedContactListOrderStore,
    val adapter: SharedContactViewHolderListAdapter,
    val sharedContactListItemStore: SharedContactListItemStore,
    val actions: SharedContactsBinderActions,
) : DisposableContainer by DisposableGroup() {

    interface SharedContactsBinderActions {
        fun showContactDisplayModeDialog()
        fun showSetPersonSortOrderDialog(sortOrder: ContactSortOrder)
    }
}
