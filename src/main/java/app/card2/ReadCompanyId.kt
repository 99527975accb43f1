package app.card2

import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Passes companyId through; unlike ReadStringOrEmpty, null stays null.
 */
object ReadCompanyId : mc.h_2<PersonProfile, String?> {
    override fun apply(it: PersonProfile): String? = it.companyId
}
