/*
 * Updates the user's gender: the raw value goes to the profile API, and GenderUpdateTask then
 * stores it locally. The resulting Single emits Unit.
 */
package cards

import app.api.ApiBuilder
import app.api.ProfileApi
import app.person.data.RealmManagerHolder
import io.reactivex.rxjava3.core.Single
import profile.Gender
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class GenderUpdater(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<ProfileApi>,
        val myPersonRepository: RealmManagerHolder
) : ParamUseCase<Gender, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun buildSingle(gender: Gender): Single<Unit> {
        return apiProvider.create()
                .updateBasicGender(gender.rawValue)
                .doOnComplete(GenderUpdateTask(this, gender))
                .toSingleDefault(Unit)
    }
}
