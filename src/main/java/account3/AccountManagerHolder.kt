/*
 * Holds one EightNewAccountManager in a read-only property.
 */
package account3

import net.dorviria.datasource.account.EightNewAccountManager

class AccountManagerHolder(
    val accountManager: EightNewAccountManager
)
