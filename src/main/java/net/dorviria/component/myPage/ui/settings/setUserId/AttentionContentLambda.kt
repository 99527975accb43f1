/*
 * Shows the notice that the login mail address is already in use, but only while the screen state
 * holds one. Its two buttons call the login and select-account handlers on the activity's view
 * model.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class AttentionContentLambda(
    private val localStateHolder: State<SetUserIdViewState>,
    private val activity: SetUserIdActivity,
) {
    @Composable
    operator fun invoke() {
        // Reading State.value inside the composable makes this recompose when the state changes.
        // While loginMailAddressUsedAttention is null, nothing is drawn.
        localStateHolder.value.loginMailAddressUsedAttention?.let {
            LoginMailAddressUsedAttention(
                attention = it,
                onClickLoginButton = { activity.viewModel.handlers.onGoLoginButtonClicked() },
                onClickSelectAccountButton = { activity.viewModel.handlers.onGoSelectAccountButtonClicked() },
            )
        }
    }
}
