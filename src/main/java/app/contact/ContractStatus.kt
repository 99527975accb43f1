/*
 * Bundles a contract's purchase origin, license status, product name and two run bounds kept as
 * strings.
 */
package app.contact

import app.premium.LicenseStatus
import app.premium.PurchaseOrigin

data class ContractStatus(
        val kind: PurchaseOrigin,
        val status: LicenseStatus,
        val productName: String,
        val runFrom: String,
        val runTo: String
)
