package repository

/** The stored list of followed companies: fetch clears it when the manage screen closes. */
interface IncrementRepository {
    fun fetch()
}
