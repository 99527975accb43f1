/*
 * Forwards a backdrop state to a BackdropStateListener through a use case Single run by the
 * injected executor.
 */
package app.backdrop2

import app.backdrop.BackdropStateListener
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.backdrop.BackdropState
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class BackdropStateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val backdropStateRepository: BackdropStateListener
) : ParamUseCase<BackdropState, Unit> {
    /**
     * The listener runs only when subscribed, once per subscription; a thrown exception becomes
     * onError.
     */
    override fun buildSingle(state: BackdropState): Single<Unit> =
        Single.fromCallable { backdropStateRepository.onBackdropStateChanged(state) }
    override val executor: UseCaseExecutor get() = dispatcher
}
