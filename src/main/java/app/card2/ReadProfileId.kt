/*
 * Reads a profile's id and returns null as is when the id is unset.
 */
package app.card2

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.PersonProfile

object ReadProfileId : Function<PersonProfile, String?> {
    override fun apply(it: PersonProfile): String? = it.id
}
