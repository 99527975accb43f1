package usecase

import jc.q_2

/**
 * A use case that saves one state value: saveState defers the write into a Single, and
 * subscribeState runs it at once.
 */
interface SaveUseCase<T> : UseCase {
    fun saveState(state: T): q_2<Unit>

    fun subscribeState(intentValueInput: T): kc.b
}
