/*
 * A function object that sets the view model's state to PririVexState.Hidden when invoked.
 */
package app.qrcode.ui

import net.dorviria.component.cytatia.qrcode.PririVexState
import net.dorviria.component.cytatia.qrcode.PririVexViewModel

internal class ExchangeStateRef(private val receiver: PririVexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.state.value = PririVexState.Hidden
    }
}
