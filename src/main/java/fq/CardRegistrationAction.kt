/*
 * Runs one of two jobs, chosen by workId, against the use case passed as context. A workId of 0
 * emits a chosen career position into the handler's storage, and any other value deletes a
 * person's company network and personal contact records.
 */
package fq

import java.util.concurrent.Callable
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import option.Options
import profile2.CareerPosition
import app.lookup.PersonContactsRefreshUseCase

class CardRegistrationAction(
    val context: ParamUseCase<*, *>,
    val source: Any?,
    val workId: Int
) : Callable<Unit> {

    override fun call() {
        when (workId) {
            0 -> {
                // Context and source are cast without checks, so a mismatched pair throws
                // ClassCastException, and a null position becomes an empty Options.
                val handler = context as SelectedCardKindHandler
                val position = source as CareerPosition?
                handler.selectedCardRegistrationKindStorage.emit(Options.ofNullable(position))
            }
            else -> {
                val scope = context as PersonContactsRefreshUseCase
                // A null source fails this cast before either repository is touched.
                val personId = source as PersonId
                // The company network entry is removed before the personal contact.
                scope.companyNetworkRepository.deleteByPersonId(personId)
                scope.personalContactsRepository.deletePerson(personId)
            }
        }
    }
}
