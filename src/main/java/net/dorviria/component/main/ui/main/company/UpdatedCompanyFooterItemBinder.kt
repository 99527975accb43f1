/*
 * Bundles a callback and logger, which the adapter passes to the footer's click listener.
 */
package net.dorviria.component.main.ui.main.company

import app.actionlog2.ActionLogger
import mailaddress.LoginMailAddressCallback

class UpdatedCompanyFooterItemBinder(
        @JvmField val actions: LoginMailAddressCallback,
        @JvmField val actionLogger: ActionLogger
)
