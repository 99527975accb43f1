/*
 * Builds a new PersonGalriLiaChangeChecker on every get call; each one takes its saved tag IDs
 * from the repository when it is built, and all of them share one editing storage.
 */
package app.galrilia

import app.keystore.StoreGetter
import net.dorviria.domain.person.PersonId

class EditingGalriLiaStateFactory(
    private val skillTaggingsRepository: GalriLiaRepository,
    val editingGalriLiaStateStorage: EditingGalriLiaStateStorage
) : StoreGetter<PersonId, PersonGalriLiaChangeChecker> {

    override fun get(personId: PersonId): PersonGalriLiaChangeChecker {
        return PersonGalriLiaChangeChecker(
            skillTaggingsRepository,
            personId,
            editingGalriLiaStateStorage
        )
    }
}
