package settings

class ListItemLookup(
    val items: List<*>,
) : (Int) -> Any? {
    // Reads the item at the index; no value is derived from it.
    override fun invoke(index: Int): Any? {
        // An index outside items throws here; otherwise the result is always null.
        items[index]
        return null
    }
}
