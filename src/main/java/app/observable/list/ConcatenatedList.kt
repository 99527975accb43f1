/*
 * Presents several observable lists as one list laid end to end. A lazily rebuilt table of running
 * sizes is used by get to find which sub-list holds a whole-list index, and by observeChanges to
 * shift each sub-list's change positions to whole-list positions. Every change passing through the
 * merged stream marks the table dirty, so the next read rebuilds it from the current sub-list
 * sizes.
 */
package app.observable.list

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class ConcatenatedList<Entity>(
    private val lists: List<ObservableList<Entity>>,
) : ObservableList<Entity> {

    constructor(vararg args: ObservableList<Entity>) : this(args.asList())

    /**
     * Starts true so the first read of offsets builds the table; it is set true again only in the
     * stream returned by observeChanges, so the table follows size changes only while that stream
     * is subscribed.
     */
    private var dirty: Boolean = true

    // Running total of the sizes up to and including each list, paired with that list.
    private var offsets: List<Pair<Int, ObservableList<Entity>>> = emptyList()
        get() {
            if (dirty) {
                // Sub-lists a, b and c of sizes 2, 0 and 3 give [(2,a), (2,b), (5,c)].
                field = lists.fold(emptyList<Pair<Int, ObservableList<Entity>>>()) { acc, entry ->
                    acc.lastOrNull()?.let {
                        val left = it.first + entry.size
                        acc + (left to entry)
                    }
                        ?: acc + (entry.size to entry)
                }
                dirty = false
            }
            return field
        }

    override fun observeChanges(): Observable<ListChange> {
        // Each sub-list's stream is tagged with its own list and all are merged with unbounded
        // concurrency, so changes from every sub-list interleave as they arrive.
        val merged = Observable.fromIterable(lists.map { list ->
            list.observeChanges()
                .map { list to it }
        })
            .flatMap(Functions.identity(), Int.MAX_VALUE)
            .map { (entry, change) ->
                // Shifts a position inside one sub-list to its position in the whole list.
                fun adjustIndex(index: Int): Int {
                    // Finds the emitting list's slot by equality and adds the total of all lists
                    // before it; with sizes 2 and 3, index 1 of the second list becomes 3. A list
                    // missing from the table throws.
                    return offsets.indexOfFirst { it.second == entry }
                        .takeIf { it != -1 }
                        ?.let { position ->
                            if (position == 0) {
                                index
                            } else {
                                index + offsets[position - 1].first
                            }
                        }
                        ?: throw IllegalStateException()
                }

                // DataSetChanged carries no positions and passes through as is; ranges are shifted
                // by their two endpoints.
                when (change) {
                    is ListChange.DataSetChanged -> change
                    is ListChange.ItemChanged -> ListChange.ItemChanged(adjustIndex(change.position))
                    is ListChange.ItemInserted -> ListChange.ItemInserted(adjustIndex(change.position))
                    is ListChange.ItemMoved -> ListChange.ItemMoved(adjustIndex(change.from), adjustIndex(change.to))
                    is ListChange.ItemRangeChanged -> ListChange.ItemRangeChanged(
                        adjustIndex(change.range.first)..adjustIndex(
                            change.range.last
                        )
                    )
                    is ListChange.ItemRangeInserted -> ListChange.ItemRangeInserted(
                        adjustIndex(change.range.first)..adjustIndex(
                            change.range.last
                        )
                    )
                    is ListChange.ItemRangeRemoved -> ListChange.ItemRangeRemoved(
                        adjustIndex(change.range.first)..adjustIndex(
                            change.range.last
                        )
                    )
                    is ListChange.ItemRemoved -> ListChange.ItemRemoved(adjustIndex(change.position))
                }
            }
        // Runs after the mapping above; that mapping uses only totals of earlier sub-lists, so the
        // emitting list's own new size does not affect its shift.
        return merged.doOnNext { dirty = true }
    }

    override fun get(index: Int): Entity {
        // Picks the first slot whose running total exceeds index; with sizes 2, 0 and 3, index 2
        // lands in slot 2 (total 5), minus the prior total 2 gives local index 0. Empty lists are
        // skipped because their total equals the one before, and an index at or past the size
        // throws with a dump of the table.
        return offsets.indexOfFirst {
            index < it.first
        }
            .takeIf { it != -1 }
            ?.let { pos ->
                if (pos == 0) {
                    offsets[pos].second.get(index)
                } else {
                    val newIndex = index - offsets[pos - 1].first
                    offsets[pos].second.get(newIndex)
                }
            }
            ?: throw IllegalStateException("""
                index:$index,${
                    offsets.map { (acc, item) ->
                        "acc:$acc-size:${item.size}-class:${item.javaClass.name}"
                    }.joinToString()
                }
            """.trimIndent())
    }

    /**
     * The last running total, or 0 when there are no sub-lists.
     */
    override val size: Int
        get() = offsets.lastOrNull()?.first ?: 0

    override fun iterator(): Iterator<Entity> {
        return ObservableListIterator(this)
    }
}
