package repository

/** Stores one state value (SaveStateUseCase writes through it). */
interface StateRepository<T> {
    fun save(state: T)
}
