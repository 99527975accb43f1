/*
 * Bundles a login-mail-address callback and logger; the adapter calls actions to open the account
 * page.
 */
package net.dorviria.component.main.ui.main.company

import app.actionlog2.ActionLogger
import mailaddress.LoginMailAddressCallback

class CreateCompanyAccountItemBinder(
        @JvmField val actions: LoginMailAddressCallback,
        @JvmField val actionLogger: ActionLogger
)
