/*
 * Kind 0 treats the argument as a person id and opens that person's page through the actions'
 * callbacks, with no option. Any other kind treats the argument as a Realm and returns every
 * PersonProfile whose personIdRaw equals the captured id's value.
 */
package app.postdetail

import io.realm.Realm
import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.realm.entity.PersonProfile
import option.NoneOption

// Shared function implementation; [kind] selects which branch runs.
class PersonIdFunction(val source: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val p = p0 as PersonId
            (source as PostDetailActions).postDetailActions.openPersonPage(p, NoneOption.NONE)
            Unit
        }
        else -> {
            val realm = p0 as Realm
            val q = realm.where(PersonProfile::class.java)
            val key = (source as PersonId).value
            // This branch returns the query results, unlike kind 0, which returns Unit.
            q.equalTo(
                "personIdRaw",
                key
            ).findAll()
        }
    }
}
