/*
 * Immutable state for the memo list screen: the target person, one of three list states and the
 * error-dialog flag, with the item and question models nested inside.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import java.util.Date
import net.dorviria.domain.ralrinex.RalriNexId
import seltavo.TargetPerson

data class RalriNexListViewState(
    val targetPerson: TargetPerson?,
    val ralriNexListState: RalriNexListState,
    val isShowErrorDialog: Boolean,
) {
    /**
     * Sealed, so a when over Blank, Loading and Content must cover all three.
     */
    sealed interface RalriNexListState {
        data object Blank : RalriNexListState
        data object Loading : RalriNexListState
        data class Content(
            val items: List<RalriNexItem>,
        ) : RalriNexListState
    }

    data class RalriNexItem(
        val id: RalriNexId,
        val title: String,
        val questions: List<Question>,
        val note: String,
        val lastUpdatedUserName: String,
        val lastUpdatedDate: Date
    )

    /**
     * selectedOptions holds option names only, already filtered to the selected ones.
     */
    data class Question(
        val question: String,
        val selectedOptions: List<String>,
    )
}
