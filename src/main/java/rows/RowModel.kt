package rows

/** A row of a paged list; an [Entry] is a row that holds one item. */
sealed interface RowModel {
    interface Entry : RowModel
}
