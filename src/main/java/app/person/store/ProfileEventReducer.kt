package app.person.store

import app.observable.list.ObservableList.ListChange

/**
 * Turns the event at index 0 into a full data set change and passes the others through.
 */
class ProfileEventReducer : (ListChange, Int) -> ListChange {
    /**
     * The first event becomes a full change, so consumers start from a complete list.
     */
    override fun invoke(event: ListChange, index: Int): ListChange {
        return if (index == 0) ListChange.DataSetChanged() else event
    }
}
