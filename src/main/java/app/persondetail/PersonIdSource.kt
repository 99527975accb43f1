/*
 * A state source whose current value and updates are a PersonId.
 */
package app.persondetail

import net.dorviria.domain.person.PersonId
import observable.store.StateSource

interface PersonIdSource : StateSource<PersonId>
