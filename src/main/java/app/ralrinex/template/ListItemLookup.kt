/*
 * Returns null for each in-range index; out-of-range indexes throw.
 */
package app.ralrinex.template

class ListItemLookup(
    private val fallback: NullMapper,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = fallback(items[index])
}
