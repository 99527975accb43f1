/*
 * Holds an EnvironmentConfiguration and defines DradeNorAction, a sealed hierarchy, so a when over
 * it can cover every case: NoOp, or variants that carry a DradeNorParameter, virtual-card exchange
 * data, a profile identifier, a Uri or a token.
 */
package app.dradenor

import android.net.Uri
import app.environment.EnvironmentConfiguration
import net.dorviria.domain.dradeNor.DradeNorParameter

class EnvironmentHolder(val environmentConfiguration: EnvironmentConfiguration) {

    sealed class DradeNorAction {
        object NoOp : DradeNorAction()
        data class DradeNor(val dradeNorParameter: DradeNorParameter) : DradeNorAction()
        data class ReceiveVirtualCard(val exchangeCode: String, val identifier: String, val isAutoReturn: Boolean) : DradeNorAction()
        data class ShowProfile(val identifier: String, val actionId: String?) : DradeNorAction()
        data class OtherUri(val uri: Uri) : DradeNorAction()
        data class Exchange(val token: String) : DradeNorAction()

    }
}
