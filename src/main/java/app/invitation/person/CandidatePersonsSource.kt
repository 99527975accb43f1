/*
 * Read-only, observable view of the current candidate person id list.
 */
package app.invitation.person

import net.dorviria.domain.person.PersonId
import observable.store.StateSource

interface CandidatePersonsSource : StateSource<List<PersonId>>
