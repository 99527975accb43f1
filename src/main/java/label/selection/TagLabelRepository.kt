/*
 * Delegates every tag repository operation to the wrapped repository. It also adds a per-person
 * action that loads that person's label ids from the database and passes them to the wrapped
 * repository's addAll.
 */
package label.selection

import app.db.LabelDao
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import tag.PersonLabelTagStore
import tag.TagRepository

class TagLabelRepository(
    private val repository: TagRepository<LabelId>,
    private val labelDao: LabelDao,
) : TagRepository<LabelId> by repository, PersonLabelTagStore {

    override fun clearForPerson(personId: PersonId) {
        addAll(labelDao.getLabelsForPerson(personId).map { it.labelId })
    }
}
