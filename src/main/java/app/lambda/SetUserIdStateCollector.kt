package app.lambda

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity.OriginType
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewState

/** Maps each local input state of the view model to the view state. */
internal class SetUserIdStateCollector(
    val localStateFlow: MutableStateFlow<SetUserIdViewModel.SetUserIdLocalState>,
    val viewModel: SetUserIdViewModel,
) : Flow<SetUserIdViewState> {
    /**
     * Every local-state emission rebuilds the whole view state. Origin type and card count are
     * read fresh each time, not cached.
     */
    override suspend fun collect(collector: FlowCollector<SetUserIdViewState>) = localStateFlow.collect { s ->
        val originType = viewModel.originType
        val cardCount = viewModel.exchangedCardCountStoreFactory.get().value
        val texts = arrayOf(s.loginMailAddressText, s.loginMailAddressCheckText, s.passwordText, s.passwordCheckText)
        val allFilled = texts.all { it.isNotEmpty() }
        // Only the login mail address pair must match. The password pair is only checked for being non-empty.
        val matches = s.loginMailAddressText == s.loginMailAddressCheckText
        val canSubmit = allFilled && matches
        val isFromSetting = originType == OriginType.SETTING
        // The attention stays null unless the mail address is already used. A count of exactly 0 gives
        // NO_CARD; any other count gives SOME_CARDS.
        val cardState = if (s.isLoginMailAddressUsed) {
            if (cardCount == 0) SetUserIdViewState.LoginMailAddressUsedAttention.NO_CARD else SetUserIdViewState.LoginMailAddressUsedAttention.SOME_CARDS
        } else {
            null
        }
        collector.emit(SetUserIdViewState(isFromSetting, cardState, canSubmit, s.isProgress))
    }
}
