package app.observable.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Copies the current items, so later changes to the source do not reach the returned list.
 */
fun <E> ObservableList<E>.toList(): List<E> {
    val list = ArrayList<E>()
    for (i in 0..<size) {
        list.add(get(i))
    }
    return list
}


fun <E, R> ObservableList<E>.map(transform: (E) -> R): MappedList<E, R> {
    return MappedList(this, transform)
}


fun RecyclerView.Adapter<*>.toAdapterConsumer(): AdapterNotifier {
    return AdapterNotifier(this)
}

/** A freshly loaded person list replaces the shown one as a whole: every row may have changed. */
fun <E> List<E>.fromPersonListListChangedWithItems(): ObservableList.ListChange = ObservableList.ListChange.DataSetChanged()
