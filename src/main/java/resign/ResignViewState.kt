package resign

/**
 * 画面上での表示情報
 */
data class ResignViewState(
    val isShowDraveNorDialog: kotlin.Boolean = false,
    val isShowProgress: kotlin.Boolean = false
)
