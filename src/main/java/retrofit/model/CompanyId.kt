/*
 * Holds one company identifier string, which is encoded and decoded through CompanyIdSerializer
 * instead of generated serialization.
 */
package retrofit.model

import kotlinx.serialization.Serializable

@Serializable(with = CompanyIdSerializer::class)
data class CompanyId(val companyId: String)
