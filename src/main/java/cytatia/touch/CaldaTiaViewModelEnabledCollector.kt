/*
 * Asks the view model for the exchange state from Bluetooth availability and card state, passing
 * null as the middle argument.
 */
package cytatia.touch

import app.mycard2.MyPrimaryCardState
import net.dorviria.component.cytatia.CaldaTiaViewModel

class CaldaTiaViewModelEnabledCollector(
    private val model: CaldaTiaViewModel
) {
    suspend operator fun invoke(isBluetoothAvailable: Boolean, cardState: MyPrimaryCardState) =
        model.computeExchangeState(isBluetoothAvailable, null, cardState)
}
