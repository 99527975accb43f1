/*
 * Runs after action logs are sent. When shouldLogout is true it waits on getDeviceCode, and
 * otherwise it continues at once. On success it runs the logout cleanup adapter, subscribing on
 * the io scheduler.
 */
package app.background

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ConditionalLogoutFunction<T, R> (private val useCase: LogoutUseCase, private val shouldLogout: Boolean) : Function<Unit, Single<Unit>> {
    override fun apply(unit: Unit): Single<Unit> {
        val conditionalChain: Single<Unit> = when{
            shouldLogout -> useCase.userLoginStateRepository.getDeviceCode()
            else -> Single.just(Unit)
        }
        return conditionalChain.doOnSuccess(MultiActionAdapter(useCase, 0))
            .subscribeOn(Schedulers.io())
    }
}
