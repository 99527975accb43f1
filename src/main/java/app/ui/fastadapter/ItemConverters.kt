package app.ui.fastadapter

/**
 * Holds shared item converters; ITEM_CAST does no cast or check.
 */
interface ItemConverters {

    companion object {
        // Returns the item unchanged.
        val ITEM_CAST: (b8.g_2<*>) -> b8.g_2<*> = { it }
    }
}
