/*
 * Fallback for the shared contact lookup. A 404, whether it comes as an ApiError status or an
 * HttpException code, runs PersonStatusQuery for the person with 1 inside a realm transaction and
 * yields Unit. Any other error is rethrown.
 */
package app.lookup

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import person.header.PersonStatusQuery
import retrofit2.HttpException

class RemovePersonNotFoundHandler(
    private val useCase: PersonRemovalUseCase,
    private val personId: PersonId,
) : Function<Throwable, Unit> {
    override fun apply(error: Throwable) {
        when (error) {
            is ApiError ->
                if (error.hasStatus(404)) {
                    useCase.companyNetworkRepository.realmManager.executeTransaction {
                        PersonStatusQuery(personId, 1)(this, it) }
                    return
                }
            is HttpException ->
                if (error.code() == 404) {
                    useCase.companyNetworkRepository.realmManager.executeTransaction {
                        PersonStatusQuery(personId, 1)(this, it) }
                    return
                }
        }
        // Rethrowing here makes the onErrorReturn stream fail instead of emitting Unit.
        throw error
    }
}
