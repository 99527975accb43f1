/*
 * Holds a person id that may be null, through ValueHolder.
 */
package app.person2

import net.dorviria.domain.person.PersonId
import observable.store.ValueHolder

interface PersonIdSource : ValueHolder<PersonId?>
