/*
 * Each dialog kind; only Confirm carries data, the client name it shows.
 */
package accountlink.dialog

/**
 * ダイアログの種類と、ダイアログ固有のデータ（非nullであることが保証される）
 */
sealed interface DialogState {
    data class Confirm(val clientName: String) : DialogState
    data object LinkComplete : DialogState
    data object LoginComplete : DialogState
    data object NotAuthorizedError : DialogState
}
