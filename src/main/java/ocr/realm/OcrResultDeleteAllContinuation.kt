package ocr.realm

/**
 * Runs [DeleteAllRealmFunction] through the realm manager.
 */
class OcrResultDeleteAllContinuation(
    private val realmManagerHolder: RealmManagerHolder
) {
    fun run() {
        val function =
            DeleteAllRealmFunction()
        // Each call registers a new function instance with the manager.
        realmManagerHolder.realmManager.addListener(function)
    }
}
