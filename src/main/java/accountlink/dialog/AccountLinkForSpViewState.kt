package accountlink.dialog

/**
 * ログイン情報やローディング状態に連動して変化するUI状態
 */
data class AccountLinkForSpViewState(
    val dialog: DialogState?,
    val isLoading: Boolean,
)
