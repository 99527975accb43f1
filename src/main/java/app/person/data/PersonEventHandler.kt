/*
 * Maps a PersonProfile to its PersonProfileId through PersonIdStateProvider.profileSourceOf, as
 * the second map step.
 */
package app.person.data

import callbacks.MapFunction
import net.dorviria.datasource.realm.entity.PersonProfile

class PersonEventHandler(
    val target: Any,
) : MapFunction<Any?, Any?> {
    override fun apply(p1: Any?): Any {
        val person = p1 as PersonProfile
        return PersonIdStateProvider.profileSourceOf(person)
    }
}
