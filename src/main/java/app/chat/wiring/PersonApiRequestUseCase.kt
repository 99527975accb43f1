/*
 * Sends a card update request for a person through the people API and emits Unit once the request
 * completes.
 */
package app.chat.wiring

import app.api.ApiProvider
import app.api.PeopleApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonApiRequestUseCase(
    private val apiProvider: ApiProvider<PeopleApi>,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * The numeric id is sent as a string with kind fixed at 1; toSingleDefault turns completion
     * into a Unit emission.
     */
    override fun buildSingle(personId: PersonId): Single<Unit> = apiProvider
        .create(apiProvider.errorHandler)
        .requestCardUpdate(
            personId = personId.value.toString(),
            kind = 1,
        )
        .toSingleDefault(Unit)
}
