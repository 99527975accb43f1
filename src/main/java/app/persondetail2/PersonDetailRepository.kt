/*
 * Declares how a PersonDetailPresenter is obtained for a given person id.
 */
package app.persondetail2

import net.dorviria.domain.person.PersonId
import person.header.PersonDetailPresenter

interface PersonDetailRepository {
    fun loadPersonDetail(personId: PersonId): PersonDetailPresenter
}
