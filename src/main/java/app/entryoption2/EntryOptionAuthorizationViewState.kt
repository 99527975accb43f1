/*
 * Everything the screen reads to draw, produced by the state collector.
 */
package app.entryoption2

data class EntryOptionAuthorizationViewState(
    val name: String,
    val isNextButtonEnabled: Boolean,
    val dialogType: EntryOptionDialogType?,
    val isShowProgress: Boolean
)
