/*
 * Sends a profile visibility's raw value through the me API and hands back the same visibility.
 */
package account

import app.api.ApiBuilder
import app.api.MeApi
import app.person2.ProfileVisibility
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class RawValueRequestSource(
    private val apiProvider: ApiBuilder<MeApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<ProfileVisibility, ProfileVisibility> {

    /**
     * toSingleDefault emits the input type once the call completes; if the call fails, the Single
     * emits that error instead.
     */
    override fun buildSingle(type: ProfileVisibility): Single<ProfileVisibility> =
        apiProvider.create(apiProvider.errorHandler).setRequestAcceptType(type.rawValue).toSingleDefault(type)
}
