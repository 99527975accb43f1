package app.local.tag

import kotlinx.coroutines.flow.Flow
import net.dorviria.domain.person.PersonId
import app.person2.Person

/**
 * Reads one person: getPerson loads once, and getStream emits again when the person changes.
 */
interface PersonLocalRepository {
    suspend fun getPerson(personId: PersonId): Person?
    fun getStream(personId: PersonId): Flow<Person?>

    /** getStream under the name the RalriNex screens use. */
    fun observePerson(personId: PersonId): Flow<Person?> = getStream(personId)
}
