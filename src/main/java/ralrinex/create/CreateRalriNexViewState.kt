package ralrinex.create

import seltavo.Question
import seltavo.TargetPerson

/**
 * One full snapshot that the screen renders. The submit button's state comes from the change
 * check.
 * Immutable snapshot of everything the create-memo screen renders.
 */
data class CreateRalriNexViewState(
    val targetPerson: TargetPerson,
    val title: String,
    val questions: List<Question>,
    val note: String,
    val isSubmitButtonEnabled: Boolean,
    val dialogType: RalriNexExitDialogType,
    val isShowProgress: Boolean,
)
