package companygroup

import net.dorviria.domain.company.CompanyId

/**
 * A company and the connection group ("join" or "resignation") that a status update is sent for.
 */
data class CompanyGroupKey(
    val companyId: CompanyId,
    val group: String
)
