package app.ui.fastadapter

import com.mikepenz.fastadapter.IItem

/**
 * Holds shared item converters; ITEM_CAST does no cast or check.
 */
interface ItemConverters {

    companion object {
        // Returns the item unchanged.
        val ITEM_CAST: (IItem<*>) -> IItem<*> = { it }
    }
}
