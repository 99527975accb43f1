package repository

/** The stored list of followed users: fetch clears it when the manage screen closes. */
interface CounterReloadRepository {
    fun fetch()
}
