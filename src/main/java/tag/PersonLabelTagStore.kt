/*
 * Label-id tag repository that can also clear the tags of one person.
 */
package tag

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

interface PersonLabelTagStore : TagRepository<LabelId> {
    fun clearForPerson(personId: PersonId)
}
