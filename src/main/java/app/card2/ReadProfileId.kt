package app.card2

import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Passes id through unchanged; a null id stays null.
 */
object ReadProfileId : mc.h_2<PersonProfile, String?> {
    override fun apply(it: PersonProfile): String? = it.id
}
