package app.companydetail

import header.CompanyHeaderItem
import mc.h_2

/**
 * Maps a Company header to its name. The mapper is stateless, so INSTANCE is shared.
 */
class CompanyHeaderMapper : h_2<CompanyHeaderItem.Company, String> {
    override fun apply(t: CompanyHeaderItem.Company): String = t.name
    companion object {
        @JvmField
        val INSTANCE = CompanyHeaderMapper()
    }
}
