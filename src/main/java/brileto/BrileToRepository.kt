/*
 * Deletes all data through RealmManagerHolder on the IO dispatcher; runCatching turns any thrown
 * exception, including cancellation, into a failed Result.
 */
package brileto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ocr.realm.RealmManagerHolder

class BrileToRepository(
    private val brileToRealmDataSource: RealmManagerHolder,
) {
    suspend fun deleteAll(): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            brileToRealmDataSource.deleteAll()
        }
    }
}
