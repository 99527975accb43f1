/*
 * Grants access to a person through the people API. Only after that succeeds does it load the
 * person's profile and person results, combining the two into a single Unit.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.card.LoadPersonProfileUseCase as GetProfileUseCase
import app.db.SQLitePerson
import app.rx.zip.zipPair
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PersonUpdater(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<PeopleApi>,
        private val getProfileUseCase: GetProfileUseCase,
        private val makePersonUseCase: PersonResultsLoader
) : ParamUseCase<PersonId, Unit> {

    /**
     * andThen waits for grantAccess to complete before subscribing to the zipped loads, so an
     * error from grantAccess skips both loads.
     */
    override fun singleFor(param: PersonId) =
            apiProvider.create(apiProvider.errorHandler).grantAccess(param.value).andThen(
                    zipPair(getProfileUseCase.singleFor(param),
                        makePersonUseCase.loadPersonResults(param.value, SQLitePerson.PersonKind.Eight), UnitPairCombiner
                )
            )

    override val executor get() = dispatcher
}
