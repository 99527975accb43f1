/*
 * An observable list of contact rows plus a flag telling whether loading is ongoing.
 */
package app.contact

import app.observable.list.ObservableList

interface ContactListState : ObservableList<ContactListRow> {
    val isLoading: Boolean
}
