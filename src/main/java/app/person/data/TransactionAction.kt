/*
 * Replaces a person's memos and inserts personal image memos from one JSON node, and is run as a
 * callback that receives a database.
 */
package app.person.data

import app.database.SqlDatabase
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

class TransactionAction(
    private val dataStores: MemoDataStores,
    private val transaction: SqlDatabase,
    private val json: JsonNode,
    private val personId: PersonId
) : (SqlDatabase) -> Unit {
    // writes through the captured transaction, not the passed database
    override fun invoke(database: SqlDatabase) {
        // Memos are replaced before the image memos are inserted.
        dataStores.memoDao.replaceMemos(transaction, json, personId.value)
        dataStores.imageMemoDao.insertPersonalMemos(transaction, json)
    }
}
