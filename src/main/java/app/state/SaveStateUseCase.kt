/*
 * Saves state by wrapping the repository write in a Single through CallableAction with type 0.
 * Nothing is written until the Single is subscribed.
 */
package app.state

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.disposables.Disposable
import model.SavedState
import repository.StateRepository
import usecase.Dispatcher
import usecase.SaveUseCase
import io.reactivex.rxjava3.core.Single

/**
 * State の save をするユースケースクラス
 */
@StabilityInferred(parameters = 0)
class SaveStateUseCase(
    override val dispatcher: Dispatcher,
    val repository: StateRepository<SavedState>
) : SaveUseCase<SavedState> {

    override fun saveState(state: SavedState): Single<Unit> {
        return Single.fromCallable(CallableAction(this, state, 0))
    }

    override fun subscribeState(intentValueInput: SavedState): Disposable {
        // Always throws NullPointerException. Only saveState does any work here.
        throw NullPointerException()
    }
}
