package app.companydetail

import app.company5.CompanyDisplayState as CompanyHeaderItem
import mc.i_2

class IsCompanyHeaderPredicate : i_2<CompanyHeaderItem> {
    /**
     * Passes only Company items, so Empty headers are filtered out.
     */
    override fun test(t: CompanyHeaderItem): Boolean = t is CompanyHeaderItem.Contents
    companion object {
        @JvmField
        val INSTANCE = IsCompanyHeaderPredicate()
    }
}
