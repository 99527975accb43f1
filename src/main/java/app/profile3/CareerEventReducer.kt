package app.profile3

import app.observable.list.ObservableList.ListChange

/**
 * Replaces the event at index 0 with a full data set change; later events pass through.
 * */
class CareerEventReducer : Function2<ListChange, Int, ListChange> {
    /**
     * The reset depends on the caller's count starting at 0. If the count starts at 1, no event is
     * ever replaced.
     */
    override fun invoke(event: ListChange, index: Int): ListChange =
        if (index == 0) ListChange.DataSetChanged() else event
}
