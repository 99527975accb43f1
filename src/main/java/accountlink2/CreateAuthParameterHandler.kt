/*
 * Handles a CreateAuthParameter by launching CreateAuthCodeJob in viewModelScope with that
 * parameter and the client-info agreement flag.
 */
package accountlink2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.domain.prinodor.CreateAuthParameter

internal class CreateAuthParameterHandler(
    private val viewModel: AccountLinkForPcViewModel
) : (CreateAuthParameter) -> Unit{
    override fun invoke(createAuthParameter: CreateAuthParameter) {
        // The flag is read before launch, so the job gets its value at callback time rather than
        // when the coroutine starts.
        val isAgreed = viewModel.isClientInfoAgreed.state.value
        viewModel.viewModelScope.launch {
            CreateAuthCodeJob(viewModel, createAuthParameter, isAgreed).createAuthCode()
        }
    }
}
