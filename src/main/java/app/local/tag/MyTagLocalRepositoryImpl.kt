/*
 * Saves labels and label–person links to the local database through two DAOs. Each call runs on
 * the IO dispatcher and returns any exception as a failed Result instead of throwing it.
 */
package app.local.tag

import app.db.LabelDao
import app.db.LabellingDao
import app.db.SQLiteLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class MyTagLocalRepositoryImpl(
    private val labellingDao: LabellingDao,
    private val labelDao: LabelDao,
) {

    /**
     * Label情報を保存
     */
    suspend fun saveMyTag(label: Label): Result<Unit> =
        withContext(Dispatchers.IO) {
            // The domain Label is converted to its SQLite form first, so a conversion error also
            // becomes Result.failure.
            runCatching { labelDao.insertLabel(SQLiteLabel.fromLabel(label)) }
        }

    /**
     * LabelとPersonの紐付けを保存
     */
    suspend fun saveMyTagging(
        labelId: LabelId,
        labeledPersonIds: ArrayList<PersonId>,
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                labellingDao.setPersonsForLabel(labelId, labeledPersonIds)
            }
        }

    /**
     * PersonとLabelの紐付けを保存
     */
    suspend fun saveMyTagsAssignedPerson(
        personId: PersonId,
        labelIds: ArrayList<LabelId>,
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            // This is the person-side counterpart of saveMyTagging; this DAO method takes the
            // label list first and the person second.
            runCatching {
                labellingDao.setLabelsForPerson(labelIds, personId)
            }
        }
}
