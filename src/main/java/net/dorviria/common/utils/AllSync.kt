package net.dorviria.common.utils

import android.content.Context
import app.card.MyProfileBirthdayUseCase
import app.contact.FlagSource
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.FullTextSearch
import app.db.MemoRepository
import app.preferences.AppPreferences
import app.sync.GetDateSyncReservationCodeUseCase
import app.sync.WaitCanDownloadUseCase
import app.sync2.ServiceRunningStatusRepository
import app.usecase.event2.PackageNameCheckUseCase
import app.util4.PackageIntentFactory
import com.android.volley.RequestQueue
import intents.ChatRoomNavigator
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import net.dorviria.common.domain.usecase.sync.GetDownloadUrlsUseCase
import net.dorviria.domain.card.Card
import net.dorviria.net.exceptions.ServerMaintenanceException
import premiumstatus.PremiumStatusUseCase

/**
 * The full sync that AllSyncWorker runs after log-in and when the database is rebuilt: it reserves
 * a download, waits until the server has prepared it, downloads the five data files (cards, people,
 * labels, labellings, memos) and, when offered, the companies of my network, replaces the local tables (the companies:
 * the local company records) with them and indexes each person for the
 * local search, then reloads my profile and premium status and registers the package name. The
 * outcome is stored in the preferences and broadcast through [allSyncNotifier], which the log-in,
 * splash and rebuild screens wait for.
 * The parameter order is the one WorkerAndActivityInjector uses.
 */
class AllSync(
    val context: Context,
    val cardRepository: CardDao,
    val databaseHelper: DatabaseOpener,
    val contactsSyncSettingStore: FlagSource,
    val requestQueue: RequestQueue,
    val allSyncNotifier: AllSyncNotifier,
    val packageNameCheckUseCase: PackageNameCheckUseCase,
    val packageIntentFactory: PackageIntentFactory,
    val serviceRunningStatusRepository: ServiceRunningStatusRepository,
    val serviceIntentResolver: ChatRoomNavigator,
    val allSyncRepository: AllSyncRepository,
    val sharedPreferences: AppPreferences,
    val myProfileBirthdayUseCase: MyProfileBirthdayUseCase,
    val getDateSyncReservationCodeUseCase: GetDateSyncReservationCodeUseCase,
    val getDownloadUrlsUseCase: GetDownloadUrlsUseCase,
    val waitCanDownloadUseCase: WaitCanDownloadUseCase,
    val premiumStatusUseCase: PremiumStatusUseCase,
) {

    /** Told how far the sync is, from 0 to 100. */
    interface SyncProgressListener {
        fun onProgress(progress: Int)
    }

    /**
     * Runs the whole sync on the calling thread and returns whether it succeeded. Until it ends the
     * stored status is -1, so a screen that finds an account without synced data starts it again.
     */
    fun sync(isFirst: Boolean, listener: SyncProgressListener): Boolean {
        sharedPreferences.lastAllSyncStatus = -1
        return try {
            val reservationCode = getDateSyncReservationCodeUseCase.single.blockingGet()
            listener.onProgress(10)
            waitUntilPrepared(reservationCode)
            listener.onProgress(20)
            val urls = getDownloadUrlsUseCase.singleFor(reservationCode).blockingGet()
            val files = TABLES.mapValues { (key, _) -> download(urls.getValue(key)) }
            urls["companies_url"]?.let { url ->
                val file = File(context.cacheDir, "companies.tsv").apply { writeText(download(url)) }
                FileInputStream(file).use { allSyncRepository.importCompanies(it) }
            }
            listener.onProgress(60)
            // Responses cached before the sync would show the old data, as after a log-out.
            requestQueue.cache.clear()
            val db = databaseHelper.openWritable()
            allSyncRepository.replaceAll(db, TABLES.entries.associate { it.value to files.getValue(it.key) })
            // The local people search reads PERSONFTS: each person is indexed by the first card and
            // the memos, as a card or memo save does.
            val memos = MemoRepository(databaseHelper)
            db.runInTransaction {
                delete("PERSONFTS", null, null)
                delete("COMPANYFTS", null, null)
                val personIds = rawQuery("select PERSON_ID from PERSONS", null).use { c -> generateSequence { c.takeIf { it.moveToNext() }?.getLong(0) }.toList() }
                personIds.forEach { id -> cardRepository.findFirstByPersonId(id)?.let { FullTextSearch.FtsIndexer.indexCard(this, it, memos.findMemosByPerson(id)) } }
            }
            Card.CardKind.entries.forEach { cardRepository.publishChanges(it, emptyList()) }
            listener.onProgress(80)
            myProfileBirthdayUseCase.single.blockingGet()
            runBlocking { premiumStatusUseCase.execute() }
            // Only the first sync after log-in tells the server which package the user runs.
            if (isFirst) runCatching { packageNameCheckUseCase.single.blockingGet() }
            listener.onProgress(100)
            sharedPreferences.isDataSynced = true
            sharedPreferences.lastAllSyncStatus = 1
            allSyncNotifier.notifyFinished()
            true
        } catch (e: Exception) {
            sharedPreferences.lastAllSyncStatus = 0
            val maintenance = generateSequence<Throwable>(e) { it.cause }.any { it is ServerMaintenanceException }
            if (maintenance) allSyncNotifier.notifyMaintenance() else allSyncNotifier.notifyFailed()
            false
        }
    }

    /** The inquiry fails until the reserved files are ready; it is asked again once a second. */
    private fun waitUntilPrepared(reservationCode: String) {
        repeat(INQUIRY_TRIES - 1) {
            if (runCatching { waitCanDownloadUseCase.singleFor(reservationCode).blockingGet() }.isSuccess) return
            Thread.sleep(1000)
        }
        waitCanDownloadUseCase.singleFor(reservationCode).blockingGet()
    }

    /** The download URLs carry their own authorization, so the files are fetched without the API client. */
    private fun download(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("download failed: ${connection.responseCode} $url")
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val INQUIRY_TRIES = 30

        /** Each download, by the key GetDownloadUrlsUseCase returns, and the table it fills. */
        val TABLES = linkedMapOf(
            "cards_url" to "CARDS",
            "people_url" to "PERSONS",
            "labels_url" to "LABELS",
            "labellings_url" to "LABELLING",
            "memos_url" to "MEMOS",
        )
    }
}
