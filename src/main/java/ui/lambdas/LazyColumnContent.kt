/*
 * Implements Function1, so an instance can be passed directly as a LazyColumn content block. The
 * state, header person and click handler are fixed at construction, so showing new data needs a
 * new instance.
 */
package ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.AppColors
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListDividerItem
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable
import net.dorviria.domain.ralrinex.RalriNexId
import seltavo.TargetPerson

/**
 * The shared memo list content: one leading item followed by each memo,
 * each with a 12dp spacer below it.
 */
internal class LazyColumnContent(
    private val itemData: RalriNexListViewState.RalriNexListState.Content,
    private val itemHeader: TargetPerson,
    private val onClick: (RalriNexId) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) = with(scope) {
        item { RalriNexListDividerItem(itemHeader = itemHeader) }
        // With key = null, rows are keyed by position, so inserting or removing a memo shifts the
        // identity of every row after it.
        items(
            items = itemData.items,
            key = null
        ) { item ->
            RalriNexViewComposable.ralriNex(
                modifier = Modifier.fillParentMaxWidth().background(color = AppColors.white),
                itemData = item,
                onClick = onClick
            )
            // The spacer is inside each item, so it scrolls and is removed with its memo, and it
            // also follows the last one.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
