/*
 * Builds the rows of a lazy list from the evde-no items, one row per item with a key and no
 * content type. Each row shows StatefulEvdeNoItem with the shared item content callback.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import app.card.view.ViewStateMapper
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState
import net.dorviria.component.personDetail.ui.evdeNo.StatefulEvdeNoItem

internal class LazyListItemsBuilder(
    private val items: List<EvdeNoListViewState.EvdeNoItem>,
    private val itemContent: (EvdeNoListViewState.EvdeNoItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // One row per collected card, keyed by the item's key and without a content type.
        val keyFunction = ViewStateMapper(2)
        val contentTypeFunction = NullKeyFunction1
        // Lazy lists need keys that are unique, so two items with the same key throw an error.
        // Index lookups read the list captured when the builder was made.
        lazyListScope.items(
            items.size,
            { index: Int -> keyFunction(items[index]) },
            { index: Int -> contentTypeFunction(items[index]) },
        ) { index: Int ->
            StatefulEvdeNoItem(
                items[index],
                itemContent,
            )
        }
    }
}
