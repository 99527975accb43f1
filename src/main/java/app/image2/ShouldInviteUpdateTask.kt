/*
 * Sets the should-invite flag either for one card or for every card of the current scan mode. A
 * Some id picks the storage by its type: an OcrId updates the Realm record through
 * UpdateCardFlagTransaction, and a PhotoId updates its PHOTODATA rows in SQLite. NoneOption picks
 * by the use case's scan mode: QUICK runs SetPersonFlagTransaction in Realm, and SEQUENTIAL
 * updates every friend-kind PHOTODATA row. Only the SQLite paths post a PhotoDataStore event, and
 * only after a committed update.
 */
package app.image2

import android.content.ContentValues

import app.card3.ScanMode
import app.realm3.SetPersonFlagTransaction
import app.realm3.UpdateCardFlagTransaction

import java.util.concurrent.Callable

import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.friendCardScan.FenbeRaId
import option.NoneOption
import option.Option
import option.Some

class ShouldInviteUpdateTask(
    private val cardId: Option<FenbeRaId>,
    private val store: ShouldInviteUpdateUseCase,
    private val shouldInvite: Boolean,
) : Callable<Unit>
{

    override fun call()
    {
        val cardId = cardId
        val store = store
        val shouldInvite = shouldInvite
        when (cardId)
        {
            is Some<*> ->
            {
                // Any FenbeRaId other than OcrId or PhotoId throws NoWhenBranchMatchedException.
                val fenbeRaId = cardId.value as FenbeRaId
                when (fenbeRaId)
                {
                    is OcrId ->
                    {
                        // The Realm store is fetched from its Provider only on the paths that
                        // write to Realm.
                        val quickStore = store.repository.get()
                        quickStore.realmManager.executeTransaction(
                            UpdateCardFlagTransaction(
                                fenbeRaId,
                                shouldInvite,
                            ),
                        )
                    }
                    is PhotoId ->
                    {
                        val photoDataStore = store.dao.get()
                        val id = fenbeRaId.rawValue
                        val writableDatabase = photoDataStore.dbHelper.openWritable()

                        try
                        {
                            writableDatabase.beginTransaction()
                            val preparedData =
                                ContentValues()
                                    .apply {
                                        put("SHOULD_INVITE", shouldInvite)
                                    }
                            // Matches rows by CARD_ID, so every row holding this id gets the new
                            // flag.
                            writableDatabase
                                .update(
                                    "PHOTODATA",
                                    preparedData,
                                    "CARD_ID = ?",
                                    arrayOf(id),
                                )
                            // Marks the transaction for commit, which endTransaction in finally
                            // then performs; on an exception the catch returns, but finally still
                            // ends the transaction uncommitted before the return takes effect.
                            writableDatabase.setTransactionSuccessful()
                        }
                        catch (e: Exception)
                        {
                            // A failed update posts no change event
                            return
                        }
                        finally
                        {
                            writableDatabase.endTransaction()
                        }

                        // Posts CardIdRemoved for this id; reached only after the update
                        // committed.
                        photoDataStore.post(PhotoDataStore.PhotoDataEvent.CardIdsChanged.CardIdRemoved(id))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is NoneOption ->
            {
                // Any scan mode other than QUICK or SEQUENTIAL throws
                // NoWhenBranchMatchedException.
                when (store.cardScanType)
                {
                    ScanMode.QUICK ->
                    {
                        val quickStore = store.repository.get()
                        quickStore.realmManager.executeTransaction(
                            SetPersonFlagTransaction(
                                shouldInvite,
                            ),
                        )
                    }
                    ScanMode.SEQUENTIAL ->
                    {
                        val photoDataStore = store.dao.get()
                        val writableDatabase = photoDataStore.dbHelper.openWritable()

                        try
                        {
                            writableDatabase.beginTransaction()
                            val preparedData =
                                ContentValues()
                                    .apply {
                                        put("SHOULD_INVITE", shouldInvite)
                                    }
                            // Only rows whose CARD_KIND equals the Friend kind's value are
                            // updated; rows of other kinds keep their flag.
                            writableDatabase
                                .update(
                                    "PHOTODATA",
                                    preparedData,
                                    "CARD_KIND = ?",
                                    arrayOf(Card.CardKind.Friend.value.toString()),
                                )
                            writableDatabase.setTransactionSuccessful()
                        }
                        catch (e: Exception)
                        {
                            // A failed update posts no change event
                            return
                        }
                        finally
                        {
                            writableDatabase.endTransaction()
                        }

                        // The bulk update posts CardIdsReset rather than an event per card id.
                        photoDataStore.post(PhotoDataStore.PhotoDataEvent.CardIdsChanged.CardIdsReset())

                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
