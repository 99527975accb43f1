/*
 * Starts a login-info fetch when a PrinoDorInfo.ForSp was saved in the view model's
 * SavedStateHandle under the card login key.
 */
package accountlink.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.prinodor.sp.fetchLoginInfo
import net.dorviria.domain.prinodor.PrinoDorInfo

/**
 * 保存されたログイン情報があれば、それを使う処理を開始する
 */
class LoginInfoLoader(private val viewModel: AccountLinkForSpViewModel) {

    fun load() {
        val info = viewModel.savedStateHandle.get<PrinoDorInfo.ForSp>(
            "DIGITAL_CARD_LOGIN_INFO_KEY"
        )
        // When nothing is saved, load does nothing; viewModelScope cancels the fetch if the view
        // model is cleared.
        if (info != null) {
            viewModel.viewModelScope.launch {
                viewModel.fetchLoginInfo(info)
            }
        }
    }
}
