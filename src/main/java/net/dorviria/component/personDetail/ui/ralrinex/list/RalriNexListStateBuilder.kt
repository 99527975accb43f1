/*
 * Builds the list screen state in one pass: the person is resolved through
 * viewModel.targetPersonFactory, the memo list and load state pick Blank, Loading or Content, and
 * the error flag passes through unchanged.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import app.person2.Person
import ralrinex.RalriNex

// Combines the target person, the loaded memos, the load state and the error flag into one view state.
internal class RalriNexListStateBuilder(
    private val viewModel: RalriNexListViewModel,
){
    fun build(
        scope: Person?,
        sharedMemos: List<RalriNex>,
        loadState: RalriNexListViewModel.LoadState,
        showErrorDialog: Boolean,
    ): RalriNexListViewState {
        // A null scope makes requireNotNull throw IllegalArgumentException, so build needs the
        // person to be loaded first.
        val person = requireNotNull(scope)
        val targetPerson = viewModel.targetPersonFactory.create(person)

        // Load state matters only when there are no memos; any non-empty list becomes Content,
        // even while LOADING.
        val ralriNexListState = if (sharedMemos.isEmpty()) {
            when (loadState) {
                RalriNexListViewModel.LoadState.INIT    -> RalriNexListViewState.RalriNexListState.Blank
                RalriNexListViewModel.LoadState.LOADING -> RalriNexListViewState.RalriNexListState.Loading
                RalriNexListViewModel.LoadState.LOADED  -> {
                    // A finished load with no memos shows Blank when the error dialog is up, and
                    // an empty Content list otherwise.
                    if (showErrorDialog) RalriNexListViewState.RalriNexListState.Blank
                    else RalriNexListViewState.RalriNexListState.Content(
                        items = emptyList(),
                    )
                }
            }
        } else {
            // Each question keeps only the names of options whose isSelected is true, so a
            // question with nothing selected gets an empty list.
            RalriNexListViewState.RalriNexListState.Content(
                items = sharedMemos.map { memo ->
                    RalriNexListViewState.RalriNexItem(
                        id = memo.id,
                        title = memo.templateName,
                        questions = memo.questions.map { question ->
                            RalriNexListViewState.Question(
                                question = question.name,
                                selectedOptions = question.options
                                    .filter { it.isSelected }
                                    .map { it.name }
                            )
                        },
                        note = memo.textMemo,
                        lastUpdatedUserName = memo.lastUpdatedUserName,
                        lastUpdatedDate = memo.lastUpdatedAt,
                    )
                }
            )
        }

        return RalriNexListViewState(
            targetPerson = targetPerson,
            ralriNexListState = ralriNexListState,
            isShowErrorDialog = showErrorDialog
        )
    }
}
