package usecase

import io.reactivex.rxjava3.disposables.Disposable

/**
 * A use case that saves one state value: saveState defers the write into a Single, and
 * subscribeState runs it at once.
 */
interface SaveUseCase<T> : UseCase {
    fun saveState(state: T): io.reactivex.rxjava3.core.Single<Unit>

    fun subscribeState(intentValueInput: T): Disposable
}
