/*
 * Error mapper for a person lookup. A 403 or 404, whether it arrives as an ApiError status or a
 * Retrofit HttpException code, removes the person's rows through the owner's company network
 * repository and then through its personal contacts store, and returns Unit. Any other error is
 * rethrown unchanged, so the surrounding stream still fails. If the first deletion throws, the
 * second one does not run.
 */
package app.lookup

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import retrofit2.HttpException

class ForbiddenOrNotFoundHandler(
    private val owner: PersonContactsRefreshUseCase,
    private val personId: PersonId
) : Function<Throwable, Unit> {
    override fun apply(error: Throwable) {
        when (error) {
            is ApiError ->
                if (error.hasStatus(403)) {
                    owner.companyNetworkRepository.deleteByPersonId(personId)
                    owner.personalContactsRepository.deletePerson(personId)
                    return
                } else if (error.hasStatus(404)) {
                    owner.companyNetworkRepository.deleteByPersonId(personId)
                    owner.personalContactsRepository.deletePerson(personId)
                    return
                }
            is HttpException ->
                if (error.code() == 403) {
                    owner.companyNetworkRepository.deleteByPersonId(personId)
                    owner.personalContactsRepository.deletePerson(personId)
                    return
                } else if (error.code() == 404) {
                    owner.companyNetworkRepository.deleteByPersonId(personId)
                    owner.personalContactsRepository.deletePerson(personId)
                    return
                }
        }
        // Reached for any other error type or status, for example an HttpException with code 500.
        throw error
    }
}
