package accountlink2

import net.dorviria.domain.prinodor.PrinoDorInfo

/**
 * These one-shot effects go through the event channel. Dialogs are kept in the view state instead.
 */
internal sealed interface AccountLinkForPcEffect {
    /** 何かしらの画面を立ち上げるのにエラーのTOASTを表示する */
    data object ShowNetworkError : AccountLinkForPcEffect
    
    /** ピン入力画面に遷移 */
    data class ShowPinInputScreen(val info: PrinoDorInfo.ForPc) : AccountLinkForPcEffect

    /** 自画面を終了 */
    data object Finish : AccountLinkForPcEffect

    /** エラーTOASTを表示してから自画面を終了 */
    data object FinishAndShowNetworkError : AccountLinkForPcEffect

    /** The about-link was tapped: opens the page about account linking. */
    data object OnAboutLinkOnClicked : AccountLinkForPcEffect
}
