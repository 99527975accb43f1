/*
 * Launches the login-info fetch in the view model's scope; start returns without waiting for it to
 * finish.
 */
package accountlink2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

internal class StateStarter(private val viewModel: AccountLinkForPcViewModel) {
    suspend fun start() {
        viewModel.viewModelScope.launch {
            FetchLoginInfoJob(viewModel).fetchLoginInfo()
        }
    }
}
