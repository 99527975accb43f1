/*
 * Maps a loaded company header to its name. One shared instance serves as the Rx mapping function.
 */
package app.companydetail

import app.company5.CompanyDisplayState as CompanyHeaderItem
import io.reactivex.rxjava3.functions.Function

class CompanyHeaderMapper : Function<CompanyHeaderItem.Contents, String> {
    override fun apply(t: CompanyHeaderItem.Contents): String = t.name
    companion object {
        @JvmField
        val INSTANCE = CompanyHeaderMapper()
    }
}
