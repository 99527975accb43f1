/*
 * Keeps card photo records in a PHOTODATA table opened through DatabaseOpener, keeps the image
 * files those rows point to in line with deletes and profile updates, and announces changes on an
 * Rx relay. Each write method opens a writable database, does its work inside a transaction that
 * is ended in a finally block, and posts a PhotoDataEvent only after that block. When save or a
 * delete method catches an exception, it returns early without posting anything. The companion's
 * readPhotoData turns a cursor row into PhotoData for every finder and for deleteOne. The profile
 * helpers build on save and findByCardKind.
 */
package net.dorviria.datasource.sqlite

import android.content.ContentValues
import android.database.Cursor
import app.database.DatabaseOpener
import app.database.SqlDatabase
import java.io.File
import net.dorviria.datasource.sqlite.PhotoData.InviteStatus
import net.dorviria.domain.card.Card.CardKind
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.label.LabelId
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay

class PhotoDataStore(
    internal val dbHelper: DatabaseOpener
) {
    /**
     * Saved, Removed and Cleared carry no data, so subscribers that need the new contents must
     * query the store again.
     */
    open class PhotoDataEvent {
        class Saved : PhotoDataEvent()

        class Removed : PhotoDataEvent()

        class Cleared : PhotoDataEvent()

        sealed class CardIdsChanged : PhotoDataEvent() {
            /**
             * save posts this with a one-element list holding the saved photoId.
             */
            class CardIdsAdded(val photoIds: List<String>) : CardIdsChanged()

            class CardIdRemoved(photoId: String) : CardIdsChanged()

            class CardIdsReset() : CardIdsChanged()
        }
    }

    /**
     * A PublishRelay replays nothing, so a subscriber sees only events posted after it subscribes;
     * relays also never emit error or completion.
     */
    private val events: PublishRelay<PhotoDataEvent> = PublishRelay.create()
    fun observeEvents(): Observable<PhotoDataEvent> {
        // hide() stops callers from casting the stream back to the relay; pushing events goes
        // through post instead.
        return events.hide()
    }

    /**
     * Public, so outside code can add events to the same stream the store's own writes use.
     */
    fun post(event: PhotoDataEvent) {
        events.accept(event)
    }

    fun save(photoData: PhotoData) {
        val cv = ContentValues().apply {
            put("CARD_ID", photoData.photoId)
            put("CARD_KIND", photoData.cardKind.value)
            put("FRONT_IMAGE_PATH", photoData.frontPath)
            put("BACK_IMAGE_PATH", photoData.backPath)
            // Booleans are stored as 1/0, and readPhotoData reads them back with != 0.
            put("IS_DOUBLE_SIDE", if (photoData.isDoubleSide) 1 else 0)
            put("WORK_UUID", photoData.workUUID)
            // UNIQUE_KEY が空の場合、photoId を使う
            put("UNIQUE_KEY", photoData.uniqueKey.ifEmpty { photoData.photoId })
            put("INVITE_STATUS", photoData.inviteStatus.value)
            put("CARD_DATA_SOURCE", photoData.cardDataSource.value)
            put("CREATED_AT", photoData.createdAt)
            // Label ids are stored as one comma-joined string: [3, 17] becomes "3,17" and an empty
            // list becomes "", which readPhotoData turns back into an empty list.
            put("PERSON_COLUMN_LABEL_ID_LIST", photoData.labelIds.joinToString(","))
            put("SHOULD_INVITE", if (photoData.shouldInvite) 1 else 0)
        }

        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            db.insert("PHOTODATA", cv)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }

        // Only rows with a non-empty workUUID get CardIdsAdded, the same rows countFriendCards
        // counts; Saved is posted for every successful save.
        if (photoData.workUUID.isNotEmpty()) {
            post(PhotoDataEvent.CardIdsChanged.CardIdsAdded(listOf(photoData.photoId)))
        }
        post(PhotoDataEvent.Saved())
    }

    fun deleteByPhotoId(photoId: PhotoId) {
        var deletedData: PhotoData? = null
        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            // deleteOne reads the row before deleting it, so its paths and workUUID are still
            // known after the delete.
            deletedData = deleteOne(db, photoId)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }

        // deletedData stays null when no row had that id, and then only Removed is posted.
        deletedData?.let {
            if (it.workUUID.isNotEmpty()) {
                post(PhotoDataEvent.CardIdsChanged.CardIdsAdded(listOf(it.photoId)))
            }
        }
        post(PhotoDataEvent.Removed())
    }

    fun deleteByCardKind(cardKind: CardKind) {
        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            // findByCardKind opens its own readable database and transaction while this writable
            // transaction is open.
            findByCardKind(cardKind).forEach { photoData ->
                File(photoData.frontPath!!).delete()
                photoData.backPath?.let {
                    File(it).delete()
                }
            }
            // The kind's number is written straight into the where clause here, while
            // updateProfilePhotoEntity passes it as a bound argument.
            db.delete("PHOTODATA", "CARD_KIND = ${cardKind.value}", null)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }
        post(PhotoDataEvent.Cleared())
    }

    /**
     * Deletes every row and its image files, like deleteByCardKind for all kinds.
     */
    fun deleteAll() {
        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            // Files are gathered per CardKind value, but the delete below has a null where clause
            // and removes every row.
            CardKind.values().flatMap { findByCardKind(it) }.forEach { photoData ->
                photoData.frontPath?.let { File(it).delete() }
                photoData.backPath?.let { File(it).delete() }
            }
            db.delete("PHOTODATA", null, null)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return
        } finally {
            db.endTransaction()
        }
        post(PhotoDataEvent.Cleared())
    }

    /**
     * Returns the first matching row, or null both when nothing matches and when any exception is
     * thrown.
     */
    fun findByPhotoId(photoId: String): PhotoData? {
        val db = dbHelper.openReadable()
        return try {
            db.beginTransaction()
            db.query2(
                "PHOTODATA",
                null,
                "CARD_ID = ?",
                arrayOf(photoId),
                null
            ).use { c ->
                if (c.moveToFirst()) readPhotoData(c) else null
            }.also {
                // Marked successful only after the cursor has been read and closed by use.
                db.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            null
        } finally {
            db.endTransaction()
        }
    }

    @Synchronized
    fun findByCardKind(cardKind: CardKind): List<PhotoData> {
        val list: List<PhotoData>
        val db = dbHelper.openReadable()
        try {
            db.beginTransaction()
            list = db.query2(
                "PHOTODATA",
                null,
                "CARD_KIND = ${cardKind.value}",
                null,
                null
            ).use {
                // moveToFirst is false for an empty result, which gives emptyList; otherwise the
                // do-while reads each row in cursor order.
                if (it.moveToFirst()) {
                    val found: MutableList<PhotoData> = mutableListOf()
                    do {
                        found.add(readPhotoData(it))
                    } while (it.moveToNext())
                    found
                } else {
                    emptyList()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return list
    }

    /** The front image file of the first stored photo of this kind, if any. */
    fun getPhoto(cardKind: CardKind): option.Option<File> =
        option.ofNullable(findByCardKind(cardKind).firstOrNull()?.let { File(it.frontPath) })

    /** Whether a profile card photo row is stored. */
    fun profilePhotoEntityExist(): Boolean = findByCardKind(CardKind.Profile).isNotEmpty()

    /** Stores an image picked from the gallery as the profile card photo, keyed by its URI. */
    fun insertProfilePhotoEntity(uri: String, path: String) {
        // Setting uniqueKey to the uri means save stores the uri rather than falling back to
        // photoId.
        save(PhotoData(false, CardKind.Profile, path, ShotMode.SHOT).copy(uniqueKey = uri))
    }

    /**
     * Points the stored profile card photo rows at a newly picked gallery image; the old image
     * files are deleted once the rows are updated.
     */
    fun updateProfilePhotoEntity(uri: String, path: String) {
        // The old rows are read before the update so their former image files can still be found
        // afterwards.
        val old = findByCardKind(CardKind.Profile)
        val cv = ContentValues().apply {
            put("FRONT_IMAGE_PATH", path)
            putNull("BACK_IMAGE_PATH")
            put("IS_DOUBLE_SIDE", 0)
            put("UNIQUE_KEY", uri)
        }
        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            // Every Profile row gets the new path and uri, not just the first.
            db.update("PHOTODATA", cv, "CARD_KIND = ?", arrayOf(CardKind.Profile.value.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        old.forEach { photoData ->
            photoData.frontPath?.takeIf { it != path }?.let { File(it).delete() }
            photoData.backPath?.let { File(it).delete() }
        }
        post(PhotoDataEvent.Saved())
    }

    /**
     * A row whose WORK_UUID is NULL is not counted, because NULL != '' is not true in SQL; only
     * Friend rows with a non-empty id are.
     */
    fun countFriendCards(): Int {
        var count: Int = 0
        val db = dbHelper.openReadable()
        try {
            db.beginTransaction()
            db.query2(
                "PHOTODATA",
                null,
                "CARD_KIND = ? AND WORK_UUID != ''",
                arrayOf(CardKind.Friend.value.toString()),
                null
            ).use {
                count = it.count
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return count
    }

    /**
     * Only the cursor's row count is used: one or more rows with CARD_KIND 3 gives true.
     */
    fun hasKind3Photos(): Boolean {
        var hasKind3: Boolean = false
        val db = dbHelper.openReadable()
        try {
            db.beginTransaction()
            db.query2(
                "PHOTODATA",
                null,
                "CARD_KIND = 3",
                null,
                null
            ).use {
                hasKind3 = it.count > 0
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return hasKind3
    }

    companion object {
        /**
         * Cursor から PhotoData オブジェクトを作成する。
         */
        internal fun readPhotoData(c: Cursor): PhotoData {
            // getColumnIndex returns -1 for a missing column, so each of these names must exist in
            // the queried table.
            val columnCardId = c.getColumnIndex("CARD_ID")
            val columnFrontPath = c.getColumnIndex("FRONT_IMAGE_PATH")
            val columnBackPath = c.getColumnIndex("BACK_IMAGE_PATH")
            val columnIsDoubleSide = c.getColumnIndex("IS_DOUBLE_SIDE")
            val columnWorkUUID = c.getColumnIndex("WORK_UUID")
            val columnUniqueKey = c.getColumnIndex("UNIQUE_KEY")
            val columnInviteStatus = c.getColumnIndex("INVITE_STATUS")
            val columnCardDataSource = c.getColumnIndex("CARD_DATA_SOURCE")
            val columnCreatedAt = c.getColumnIndex("CREATED_AT")
            val columnCardKind = c.getColumnIndex("CARD_KIND")
            val columnLabelIdList = c.getColumnIndex("PERSON_COLUMN_LABEL_ID_LIST")
            val columnShouldInvite = c.getColumnIndex("SHOULD_INVITE")

            val photoId = c.getString(columnCardId)
            val frontPath = c.getString(columnFrontPath)
            val backPath = c.getString(columnBackPath)
            val isDoubleSide = c.getInt(columnIsDoubleSide) != 0
            // A NULL WORK_UUID or UNIQUE_KEY becomes "", so callers can test with isEmpty or
            // isNotEmpty.
            val workUUID = c.getString(columnWorkUUID) ?: ""
            val uniqueKey = c.getString(columnUniqueKey) ?: ""
            val inviteStatus = InviteStatus.of(c.getInt(columnInviteStatus))
            val createdAt = c.getLong(columnCreatedAt)
            val cardKind = CardKind.fromValue(c.getInt(columnCardKind))
            val labelIdsString = c.getString(columnLabelIdList)

            // "5,12" gives [LabelId(5), LabelId(12)]; any piece that is not a whole number makes
            // toLong throw NumberFormatException.
            val labelIds = if (labelIdsString.isEmpty()) {
                emptyList()
            } else {
                labelIdsString.split(",").map { LabelId(it.toLong()) }
            }
            val shouldInvite = c.getInt(columnShouldInvite) != 0


            val cardDataSource = ShotMode.of(c.getInt(columnCardDataSource))

            // createdAt が 0 の場合は photoId を使う
            val finalCreatedAt = if (createdAt == 0L) photoId.toLong() else createdAt

            // createdAt here already holds the fallback: a row with CREATED_AT 0 and CARD_ID "42"
            // gets 42, and a non-numeric CARD_ID in that case throws.
            return PhotoData(
                photoId = photoId,
                frontPath = frontPath,
                backPath = backPath,
                isDoubleSide = isDoubleSide,
                workUUID = workUUID,
                uniqueKey = uniqueKey,
                inviteStatus = inviteStatus,
                cardKind = cardKind,
                cardDataSource = cardDataSource,
                createdAt = finalCreatedAt,
                labelIds = labelIds,
                shouldInvite = shouldInvite
            )
        }

        /**
         * 1件削除し、削除した PhotoData を返す。
         */
        private fun deleteOne(db: SqlDatabase, photoId: PhotoId): PhotoData? {
            // Runs in the caller's transaction, so the read, the file deletes and the row delete
            // all happen inside deleteByPhotoId's transaction block.
            val c = db.query2(
                "PHOTODATA",
                null,
                "CARD_ID = ?",
                arrayOf(photoId.rawValue),
                null
            )

            val deletedPhotoData = c.use {
                if (c.moveToFirst()) readPhotoData(c) else null
            }

            // When no row matched, no files are touched and the delete below removes zero rows.
            deletedPhotoData?.let { photoData ->
                photoData.frontPath?.let { File(it).delete() }
                photoData.backPath?.let { File(it).delete() }
            }

            db.delete(
                "PHOTODATA",
                "CARD_ID = ?",
                arrayOf(photoId.rawValue)
            )
            // Gives back the row as it was before deletion, or null when nothing matched.
            return deletedPhotoData
        }
    }
}
