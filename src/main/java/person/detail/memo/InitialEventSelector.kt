package person.detail.memo

import app.observable.list.ObservableList.ListChange

// The first event of every subscription resets the whole list.
internal class InitialEventSelector :
    (ListChange, Int) -> ListChange {
    override fun invoke(
        event: ListChange,
        index: Int
    ): ListChange {
        // A new subscriber has no earlier state, so a partial change cannot be its first event.
        return when(index) {
            0 -> ListChange.DataSetChanged()
            else -> event
        }
    }
}
