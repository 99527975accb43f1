/*
 * Holds screen-owned UI state: which dialog is open, and progress.
 */
package app.entryoption2

data class EntryOptionAuthorizationLocalState(
    val dialogType: EntryOptionDialogType?,
    val isShowProgress: Boolean
)
