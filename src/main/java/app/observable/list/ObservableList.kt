/*
 * Defines a read-only indexed list that also publishes a stream of change events, whose kinds
 * mirror RecyclerView adapter notifications.
 */
package app.observable.list

import io.reactivex.rxjava3.core.Observable

interface ObservableList<Entity> : Iterable<Entity> {

    sealed class ListChange {
        /**
         * A plain class rather than a data class, so two instances are not equal under ==, unlike
         * the other events.
         */
        class DataSetChanged : ListChange()
        data class ItemInserted(val position: Int) : ListChange()
        data class ItemChanged(val position: Int) : ListChange()
        data class ItemRangeChanged(val range: IntRange) : ListChange()
        data class ItemRemoved(val position: Int) : ListChange()
        data class ItemMoved(val from: Int, val to: Int) : ListChange()
        data class ItemRangeInserted(val range: IntRange) : ListChange()
        data class ItemRangeRemoved(val range: IntRange) : ListChange()

        /**
         * Shifts every position by i, e.g. ItemRangeInserted(2..4).offsetBy(3) gives 5..7;
         * DataSetChanged has no positions and is returned as is.
         */
        fun offsetBy(i: Int): ListChange {
            return when (this) {
                is ItemChanged -> ItemChanged(position + i)
                is ItemInserted -> ItemInserted(position + i)
                is ItemMoved -> ItemMoved(from + i, to + i)
                is ItemRangeChanged -> ItemRangeChanged(range.first + i..range.last + i)
                is ItemRangeInserted -> ItemRangeInserted(range.first + i..range.last + i)
                is ItemRangeRemoved -> ItemRangeRemoved(range.first + i..range.last + i)
                is ItemRemoved -> ItemRemoved(position + i)
                is DataSetChanged -> this
            }
        }
    }

    fun observeChanges(): Observable<ListChange>
    operator fun get(index: Int): Entity

    val size: Int
}
