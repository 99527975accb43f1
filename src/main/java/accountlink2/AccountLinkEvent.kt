/*
 * Lists the dialogs the PC account-link screen can show. Confirm carries the client name that the
 * confirm dialog displays.
 */
package accountlink2

sealed interface AccountLinkEvent {
    /** 確認ダイアログを表示 */
    data class Confirm(val clientName: String): AccountLinkEvent
    /** 連携が完了した旨ダイアログを表示 */
    data object LinkComplete : AccountLinkEvent
    /** 既にログインしている旨ダイアログを表示 */
    data object LoginComplete : AccountLinkEvent
    /** 権限エラーダイアログを表示 */
    data object NotAuthorizedError : AccountLinkEvent
}
