/*
 * A function object that only records action log entry 142001017 through the view model's logger
 * when invoked.
 */
package app.qrcode.ui

import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.domain.actionlog.ActionId

internal class ErrorDismissRef(private val receiver: PririVexViewModel) : () -> Unit {
    override fun invoke() {
        receiver.actionLogger.log(ActionId(142001017))
    }
}
