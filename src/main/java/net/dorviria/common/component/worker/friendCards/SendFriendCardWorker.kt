/*
 * Registers one friend card from a photo whose details come in through the work input data. The
 * worker first backs off while a full sync is running. It then rebuilds a PhotoData from the input
 * keys and checks that the photo's row still exists in the PHOTODATA table. It builds
 * CardRegistrationInfo according to the shot mode, uploading the front image first in
 * continuous-shot mode, and wraps it with labels, memos and sharing data for
 * SendFriendCardUseCase. Afterwards it may post a notification, and it turns the use case's
 * outcome into success, failure or retry.
 */
package net.dorviria.common.component.worker.friendCards

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.work.WorkerParameters
import codec.JsonCodec
import com.google.gson.JsonSyntaxException
import exception.InvalidJsonException
import app.card3.CardRegistrationInfo
import image.FrontImageUploader
import intents.FeatureProvider
import java.util.Date
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.solroria.SolroRiaId
import app.cardimage.NotificationChannels
import app.cardimage.NotificationHelper
import app.sync2.SyncStatusChecker
import usecase.UseCase.UseCaseResult

class SendFriendCardWorker(ctx: Context, params: WorkerParameters) : DaggerWorker(ctx, params) {

    @Inject
    lateinit var sendFriendCardUseCase: SendFriendCardUseCase

    @Inject
    lateinit var serviceRunningStatusRepository: SyncStatusChecker

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var photoDataDao: PhotoDataStore

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var postDorsaBexUseCase: FrontImageUploader

    @Inject
    lateinit var gson: JsonCodec

    override fun performWork(): Result {
        // The check runs before any input is read, so while a full sync is running the whole
        // attempt is postponed.
        if (serviceRunningStatusRepository.isAllSyncRunning()) {
            return Result.retry()
        }

        // The ids arrive as comma-separated text, so "3,7" becomes LabelId(3) and LabelId(7). A
        // missing or empty string gives an empty list, and a non-numeric part makes toLong throw.
        val labelIds: List<LabelId> =
            inputData.getString("KEY_LABEL_ID_LIST_TEXT").run {
                this ?: ""
            }.run {
                if (isEmpty()) {
                    emptyList()
                } else {
                    split(",").map { LabelId(it.toLong()) }
                }
            }

        // The photo id, front path and work uuid are required and throw when absent. The other
        // keys fall back to the defaults given.
        val photoId = inputData.getString("KEY_PHOTO_ID") ?: throw IllegalArgumentException("no photo id")
        val isDoubleSide = inputData.getBoolean("KEY_IS_DOUBLE_SIDE", false)
        val frontPath = inputData.getString("KEY_FRONT_PATH") ?: throw IllegalArgumentException("no front path")
        val backPath = inputData.getString("KEY_BACK_PATH")
        val kind = inputData.getInt("KEY_PHOTO_KIND", Card.CardKind.Friend.value).let { Card.CardKind.fromValue(it) }
        val workUuid = inputData.getString("KEY_WORK_UUID") ?: throw IllegalArgumentException("no work uuid")
        val inviteStatus =
            inputData.getInt("KEY_WORK_IS_INVITE_STATUS", PhotoData.InviteStatus.UNKNOWN.value).let {
                PhotoData.InviteStatus.of(it)
            }
        val cardShotMode =
            inputData.getInt("KEY_WORK_CARD_DATA_SOURCE", ShotMode.CONTINUOUS_SHOT_WITH_OCR.value).let {
                ShotMode.of(it)
            }
        val createdAt = inputData.getLong("KEY_CREATED_AT", 0)
        val shouldInvite = inputData.getBoolean("KEY_SHOULD_INVITE", false)

        val photoData = PhotoData(photoId,
            isDoubleSide,
            kind,
            frontPath,
            backPath,
            workUuid,
            inviteStatus = inviteStatus,
            cardDataSource = cardShotMode,
            createdAt = createdAt,
            labelIds = labelIds,
            shouldInvite = shouldInvite)

        // The photo may have been deleted since the work was enqueued.
        val database = photoDataDao.dbHelper.openWritable()
        // The count is taken inside a transaction, and endTransaction in finally closes it even if
        // the query throws. Only a count above zero counts as existing.
        val isExistData = try {
            database.beginTransaction()
            val count = database.query2("PHOTODATA",
                null,
                "CARD_ID = ?",
                arrayOf(photoId),
                null).use { c ->
                c.count
            }
            database.setTransactionSuccessful()
            count > 0
        } finally {
            database.endTransaction()
        }

        if (!isExistData) {
            // A row that no longer exists ends the work with failure, so it is not retried.
            return Result.failure()
        }

        // Without a stored date, the time at which this attempt runs is used.
        val nowDate = Date(inputData.getLong("KEY_EXCAHNGE_DATE", Date().time))
        val memoDrafts =
            inputData.getString("KEY_MEMO_DRAFT_LIST").run {
                this ?: ""
            }.run {
                if (isEmpty()) {
                    emptyList()
                } else {
                    try {
                        gson.fromJson(Array<MemoDraft>::class.java, this).toList()
                    } catch (e: JsonSyntaxException) {
                        // The syntax exception's cause is passed on, or a new Throwable when it
                        // has none, so the failure leaves the worker as InvalidJsonException.
                        throw InvalidJsonException("JSON syntax error.", e.cause ?: Throwable())
                    }
                }
            }

        val isShared = inputData.getBoolean("KEY_IS_SHARED", false)
        val sharedTags =
            inputData.getLongArray("KEY_SHARED_TAG_LIST")?.map { SolroRiaId(it) } ?: emptyList()

        val result =
            when (photoData.cardDataSource) {
                ShotMode.CONTINUOUS_SHOT_WITH_OCR -> throw IllegalStateException("cardDataSource should not be CONTINUOUS_SHOT_WITH_OCR")
                // A single shot registers the card with no OCR id and skips any upload.
                ShotMode.SHOT -> CardRegistrationInfo(PhotoId(photoData.photoId),
                    ocrId = null,
                    shouldInvite = photoData.shouldInvite)
                ShotMode.CONTINUOUS_SHOT -> {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // the non-null assertion then throws.
                    val bitmap = BitmapFactory.decodeFile(photoData.frontPath)!!

                    // A failed OCR upload still registers the card, only without an OCR id.
                    val result2 = try {
                        // blockingGet makes the upload synchronous, and every Throwable is caught.
                        // The card is then still sent, only without the id.
                        UseCaseResult.Success(postDorsaBexUseCase.uploadImage(
                            photoData.frontPath,
                            bitmap,
                            true).blockingGet())
                    } catch (e: Throwable) {
                        UseCaseResult.Failure(e)
                    }
                    // On success the value is cast to Task2, and its id, when present, becomes the
                    // OcrId. On failure ocrId stays null.
                    val t2 = when (result2) {
                        is UseCaseResult.Success<*> -> result2.value as Task2
                        is UseCaseResult.Failure<*> -> null
                    }
                    CardRegistrationInfo(photoId = PhotoId(photoData.photoId),
                        ocrId = t2?.id?.let(::OcrId),
                        shouldInvite = photoData.shouldInvite)
                }
            }.run {
                // The registration info is combined with the labels, memos, date and sharing data
                // into one request. executeCatching returns a UseCaseResult instead of throwing,
                // and the return below matches on that result.
                SendFriendCardUseCase.SendFriendCardData(info = this,
                    photoData.labelIds,
                    memoDrafts,
                    nowDate,
                    isShared,
                    sharedTags)
            }.run(sendFriendCardUseCase::executeCatching)

        // This check does not depend on the use case's result, so the notification can appear
        // after a failed send too. Each notification uses the same id, so a new one replaces the
        // previous one, and tapping it opens the intent built by qrScanFeature.
        if (!photoDataDao.hasKind3Photos()) {
            val text =
                context.getString(R.string.v8_notification_success_send_all_friendcard_string)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                context.resources.getInteger(R.integer.notification_id_send_friend_card),
                NotificationHelper.createNotification(context,
                    PendingIntent.getActivity(context,
                        0,
                        activityIntentResolver.qrScanFeature.createIntent(),
                        PendingIntent.FLAG_IMMUTABLE),
                    text,
                    NotificationChannels.ChannelId.GENERAL))
        }

        return when (result) {
            is UseCaseResult.Success -> Result.success()
            is UseCaseResult.Failure -> {
                // An already-registered card ends the work without a retry. Any other failure asks
                // WorkManager to run the worker again, and that run repeats every step above,
                // including the existence check.
                if (result.throwable is SendFriendCardUseCase.AlreadyRegisteredError) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        }
    }

}
