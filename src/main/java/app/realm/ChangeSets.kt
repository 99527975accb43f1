package app.realm

import app.observable.list.ObservableList
import io.realm.OrderedCollectionChangeSet

fun OrderedCollectionChangeSet.toChangeSet() : ObservableList.ListChange =
    if(state === OrderedCollectionChangeSet.State.ERROR){
        // The ERROR state's error becomes the cause and is rethrown rather than mapped to a
        // change.
        throw IllegalStateException(error)
    }else if(state === OrderedCollectionChangeSet.State.INITIAL){
        ObservableList.ListChange.DataSetChanged()
    }else {

        // Deletions are applied from the end so earlier indices stay valid
        val deletionRanges =
            if (this.deletionRanges.isEmpty()) listOf<OrderedCollectionChangeSet.Range>()
             else this.deletionRanges.toMutableList().apply { reverse() }

        val deletions = deletionRanges.map { range ->
            val start = range.startIndex
            // The range end is exclusive: start 3 and length 2 give indices 3 and 4.
            ObservableList.ListChange.ItemRangeRemoved(start until start + range.length)
        }

        val insertions = insertionRanges.map {range ->
            val start = range.startIndex
            ObservableList.ListChange.ItemRangeInserted(start until start + range.length)
        }

        val changes = changeRanges.map { range ->
            val start = range.startIndex
            ObservableList.ListChange.ItemRangeChanged(start until start + range.length)
        }

        // A lone range is returned as it is. With no ranges, or with several (which one change
        // cannot carry), this falls back to DataSetChanged.
        ArrayList<ObservableList.ListChange>().run {
            addAll(changes)
            addAll(insertions)
            addAll(deletions)
            singleOrNull()
        } ?: ObservableList.ListChange.DataSetChanged()
    }
