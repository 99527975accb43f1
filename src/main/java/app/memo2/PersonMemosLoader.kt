/*
 * Fetches all memos for a person from the people API and passes the JSON response to
 * PersonDetailDeleteCardFragmentInjector as a side effect. It then drops the response, so
 * subscribers get only Unit.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.injection3.PersonDetailDeleteCardFragmentInjector
import app.person.data.MemoDataStores
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonMemosLoader(
    override val dispatcher: UseCaseExecutor,
    private val peopleApi: ApiBuilder<PeopleApi>,
    val memosRepository: MemoDataStores
) : ParamUseCase<PersonId, Unit> {

    /**
     * A failed request reaches subscribers as an error, and the side-effect step is skipped.
     */
    override fun singleFor(param: PersonId): Single<Unit> {
        return peopleApi
            .create(peopleApi.errorHandler)
            .getMemos(param.value).doOnSuccess(PersonDetailDeleteCardFragmentInjector(this, param))
            .map(PersonJsonDiscardMapper)
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
