/*
 * Pushes a requested home tab into homeTabChangeRepository.changes.
 */
package app.background

import hometab.HomeTabChangeRepository
import navigation.MainTab2
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class HomeTabChangeUseCase(
        override val dispatcher: UseCaseExecutor,
        val homeTabChangeRepository: HomeTabChangeRepository
) : ParamUseCase<MainTab2, Any> {
    override fun singleFor(kind: MainTab2): Single<Any> {
        // fromCallable pushes nothing until the Single is subscribed, and each new subscription
        // pushes the tab again.
        return Single.fromCallable<Any>({ homeTabChangeRepository.changes.accept(kind) })
    }

    override fun executeWith(param: MainTab2): Disposable {
        throw NullPointerException()
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
