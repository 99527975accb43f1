/*
 * Loads the PersonSummary for a person id and returns it directly.
 */
package app.persondetail

import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.realm.entity.PersonSummary

interface PersonSummarySource {
    fun loadSummary(personId: PersonId): PersonSummary
}
