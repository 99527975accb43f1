/*
 * Maps a raw dialog index, client name and loading flag into one AccountLinkForSpViewState.
 */
package accountlink.dialog

/**
 * 各種データを結合して、AccountLinkForSpViewStateを出力する
 */
object StateCombiner {

    fun combine(
        dialogTypeColumn: Int,
        clientName: String?,
        isLoading: Boolean,
    ): AccountLinkForSpViewState {
        // クライアント名が無い間は確認ダイアログを表示しない
        val dialogType = DialogType2.entries[dialogTypeColumn]
        // dialogTypeColumn is read as a DialogType2 ordinal and must be 0 to 4, or entries throws;
        // for example, 2 yields LinkComplete whatever clientName holds.
        val dialog = when (dialogType) {
            DialogType2.None -> null
            DialogType2.Confirm -> if (clientName != null) DialogState.Confirm(clientName) else null
            DialogType2.LinkComplete -> DialogState.LinkComplete
            DialogType2.LoginComplete -> DialogState.LoginComplete
            DialogType2.NotAuthorizedError -> DialogState.NotAuthorizedError
        }
        return AccountLinkForSpViewState(
            dialog = dialog,
            isLoading = isLoading,
        )
    }
}
