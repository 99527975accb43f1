package lt

/** Stores the running application's version as the last version seen. */
interface ApplicationVersionRepository {
    fun updateApplicationVersion()
}
