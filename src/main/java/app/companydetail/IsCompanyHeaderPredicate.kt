/*
 * Passes only header states that hold loaded Contents, which lets Rx streams filter out Empty. One
 * shared instance serves every caller.
 */
package app.companydetail

import app.company5.CompanyDisplayState as CompanyHeaderItem
import io.reactivex.rxjava3.functions.Predicate

class IsCompanyHeaderPredicate : Predicate<CompanyHeaderItem> {
    override fun test(t: CompanyHeaderItem): Boolean = t is CompanyHeaderItem.Contents
    companion object {
        @JvmField
        val INSTANCE = IsCompanyHeaderPredicate()
    }
}
