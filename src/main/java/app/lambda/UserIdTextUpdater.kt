/*
 * Stores each received text as passwordText in the view model's local state and leaves every other
 * field unchanged.
 */
package app.lambda

import kotlinx.coroutines.flow.update
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel

class UserIdTextUpdater(
    val viewModel: SetUserIdViewModel,
) : Function1<String, kotlin.Unit?> {
    override fun invoke(text: String) { viewModel.localStateFlow.update { viewModel.localStateFlow.value.copy(passwordText = text) } }
}
