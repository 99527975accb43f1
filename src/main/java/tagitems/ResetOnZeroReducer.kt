package tagitems

import app.observable.list.ObservableList.ListChange

// The first emission always becomes a full data set refresh
class ResetOnZeroReducer : (ListChange, Int) -> ListChange {
    /**
     * Any event arriving while itemsSize is zero becomes a full refresh.
     */
    override fun invoke(event: ListChange, itemsSize: Int): ListChange =
        if (itemsSize == 0) ListChange.DataSetChanged() else event
}
