/*
 * Reads a profile's companyId and passes null through when it is unset.
 */
package app.card2

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.PersonProfile

object ReadCompanyId : Function<PersonProfile, String?> {
    override fun apply(it: PersonProfile): String? = it.companyId
}
