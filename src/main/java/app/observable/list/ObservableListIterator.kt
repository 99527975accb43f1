/*
 * Walks an ObservableList by index, rereading size at each hasNext, so it sees size changes made
 * while iterating.
 */
package app.observable.list

class ObservableListIterator<E>(val list: ObservableList<E>) : Iterator<E> {

    var index: Int = 0

    override fun hasNext(): Boolean {
        return list.size > index
    }

    override fun next(): E {
        return list[index++]
    }
}
