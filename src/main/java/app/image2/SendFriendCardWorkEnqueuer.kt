/*
 * Schedules background upload of every stored friend card photo. It first cancels earlier send
 * work and its notification. It then builds one network-constrained WorkManager request per card,
 * whose input holds the card fields, exchange date, memo drafts and sharing settings. In one
 * transaction it writes each request ID and the label IDs into the PHOTODATA table, then posts a
 * change event and enqueues the work. Finally it resets the exchange date and clears both memo
 * stores, after every request has copied them.
 */
package app.image2

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import net.dorviria.R
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.solroria.SolroRiaId

class SendFriendCardWorkEnqueuer(
    private val useCase: SendFriendCardUseCase2,
    private val labelIds: List<LabelId>,
    private val isShared: Boolean,
    private val solroRiaIds: List<SolroRiaId>,
) :
    Callable<Unit> {
    override fun call() {
        val context = useCase.context
        val workManager = WorkManager.getInstance(context)

        // Earlier requests carry the same tag that each new request gets, so any earlier batch is
        // cancelled before the new one is built.
        WorkManager.getInstance(context)
            .cancelAllWorkByTag("TAG_SEND_FRIEND_CARD_WORKER")

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = context.resources
            .getInteger(R.integer.notification_id_send_friend_card)
        // Any notification from an earlier send is dismissed as well.
        notificationManager.cancel(notificationId)

        /*friendCard*/
        val workCardList = useCase.photoDataDao
            .findByCardKind(Card.CardKind.Friend)
            .map { it.copy(labelIds = labelIds) }

        // Returning here keeps the exchange date and memo drafts untouched, though earlier work
        // and the notification have already been cancelled.
        if (workCardList.isEmpty()) return

        val exchangeDateRepository = useCase.fenbeRaExchangeDateRepository
        val textMemoRepository = useCase.fenbeRaTextMemoRepository
        val imageMemoRepository = useCase.fenbeRaImageMemoRepository
        // Image memo drafts come first in the combined list, followed by the text memo drafts; the
        // same list goes to every card.
        val memoDraftList = imageMemoRepository.storage.value + textMemoRepository.get()

        val workList = workCardList.map { photoData ->
            val exchangeDate = exchangeDateRepository.get()
            // Each request's input holds the batch-wide values first, then the card's own fields
            // merged in with putAll.
            val request = OneTimeWorkRequest.Builder(SendFriendCardWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putLong("KEY_EXCAHNGE_DATE", exchangeDate.time)
                        .run {
                            // The memo drafts are serialized to JSON with Gson because WorkManager
                            // Data holds only primitives, strings and their arrays.
                            val jsonItem = com.google.gson.Gson().toJson(memoDraftList)
                            putString("KEY_MEMO_DRAFT_LIST", jsonItem)
                        }
                        .putBoolean("KEY_IS_SHARED", isShared)
                        .putLongArray(
                            "KEY_SHARED_TAG_LIST",
                            solroRiaIds.map { it.id }.toLongArray()
                        )
                        .putAll(
                            Data.Builder()
                                .putString("KEY_PHOTO_ID", photoData.photoId)
                                .putBoolean(
                                    "KEY_IS_DOUBLE_SIDE",
                                    photoData.isDoubleSide
                                )
                                .putString("KEY_FRONT_PATH", photoData.frontPath)
                                .putString(
                                    "KEY_BACK_PATH",
                                    photoData.backPath
                                )
                                .putInt(
                                    "KEY_PHOTO_KIND",
                                    photoData.cardKind.value
                                )
                                .putString("KEY_WORK_UUID", photoData.workUUID)
                                .putInt(
                                    "KEY_WORK_IS_INVITE_STATUS",
                                    photoData.inviteStatus.value
                                )
                                .putInt(
                                    "KEY_WORK_CARD_DATA_SOURCE",
                                    photoData.cardDataSource.value
                                )
                                .putLong("KEY_CREATED_AT", photoData.createdAt)
                                .putString(
                                    "KEY_LABEL_ID_LIST_TEXT",
                                    photoData.labelIds.joinToString(",")
                                )
                                .putBoolean(
                                    "KEY_SHOULD_INVITE",
                                    photoData.shouldInvite
                                )
                                .build()
                        ).build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag("TAG_SEND_FRIEND_CARD_WORKER")
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10,
                    TimeUnit.SECONDS
                )
                .build()
            // Pairs the photo ID with its request so the request's UUID can be written back to
            // that card's row.
            Pair(photoData.photoId, request)
        }

        // request.id is the UUID WorkManager assigns when the request is built, so it is known
        // before enqueueing.
        val pairsUUIDPhotoId = workList.map { Pair(it.first, it.second.id) }
        val photoIds = workList.map { it.first }
        // Every card gets the same label IDs, the ones passed to this call.
        val labelIdsToBeUpdated = Pair(photoIds, labelIds)

        // Collects each photo ID touched; a card changed by both updates appears twice until the
        // IDs are de-duplicated when the event is posted.
        val updatedEvents = mutableListOf<String>()
        val db = useCase.photoDataDao.dbHelper.openWritable()
        // null when the transaction failed; failures are swallowed and no event is posted
        val updatedPhotoIds: List<String>? = try {
            // Both updates share one transaction, so either all of the row changes are kept or
            // none are.
            db.beginTransaction()

            // workUUIDをセットする
            for ((photoId, workUUID) in pairsUUIDPhotoId) {
                val values = ContentValues()
                values.put("WORK_UUID", workUUID.toString())
                // Updates the row whose CARD_ID equals the photo ID; the returned row count is not
                // checked, so the ID is recorded even if no row matched.
                db.update("PHOTODATA", values, "CARD_ID = ?", arrayOf(photoId))
                updatedEvents.add(photoId)
            }

            // ラベルIDをセットする
            if (labelIdsToBeUpdated.first.isNotEmpty() && labelIdsToBeUpdated.second.isNotEmpty()) {
                val values = ContentValues()
                // The label IDs are stored as one comma-joined text value built from each
                // LabelId's string form.
                values.put(
                    "PERSON_COLUMN_LABEL_ID_LIST",
                    labelIdsToBeUpdated.second.joinToString(",")
                )
                // Uses one placeholder per photo ID; for example, three IDs give CARD_ID IN
                // (?,?,?), with the IDs bound in the same order.
                db.update(
                    "PHOTODATA",
                    values,
                    "CARD_ID IN (" + labelIdsToBeUpdated.first.map { "?" }.joinToString(",") + ")",
                    labelIdsToBeUpdated.first.toTypedArray()
                )
                updatedEvents.addAll(labelIdsToBeUpdated.first)
            }

            // Marks the transaction for commit; without this call, endTransaction would roll back
            // every update.
            db.setTransactionSuccessful()
            updatedEvents
        } catch (e: Exception) {
            null
        } finally {
            // Runs on both paths: it commits after success and rolls back after an exception.
            db.endTransaction()
        }

        if (updatedPhotoIds != null) {
            // Posted only after the transaction has ended, naming each changed photo once.
            useCase.photoDataDao.post(
                PhotoDataStore.PhotoDataEvent.CardIdsChanged.CardIdsAdded(
                    updatedPhotoIds.toSet().toList() // ID重複削除
                )
            )
        }

        val workRequests = workList.map { it.second }
        // All requests are enqueued in one call, after the database step.
        workManager.enqueue(workRequests)

        // The exchange date is reset to now only after every request has captured the old value.
        exchangeDateRepository.setNow()

        // Both memo stores are cleared last, since every request's input already holds the drafts
        // as JSON.
        textMemoRepository.clear()
        imageMemoRepository.clear()
    }
}
