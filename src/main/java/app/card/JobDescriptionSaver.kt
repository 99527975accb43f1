/*
 * Sends the new job description to the profile API, then writes the same text into the local
 * entity inside a Realm transaction, and emits Unit when both finish.
 */
package app.card

import app.api.ApiBuilder
import app.api.ProfileApi
import app.person.data.RealmManagerHolder
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class JobDescriptionSaver(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    internal val myPersonRepository: RealmManagerHolder
) : ParamUseCase<String, Unit> {

    override fun buildSingle(jobDescription: String): Single<Unit> {
        return apiProvider.create(apiProvider.client)
            .updateJobDescription(jobDescription)
            .doOnComplete {
                // This runs only after the request completes, so a failed request leaves the
                // stored value unchanged.
                myPersonRepository.realmManager.executeTransaction { realm -> findAllEntities(realm).jobDescription = jobDescription }
            }
            .toSingleDefault(Unit)
    }

}
