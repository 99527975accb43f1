/*
 * Runs one incremental sync pass on the calling thread. It reads a cursor from the app
 * preferences, asks peopleSyncUseCase for the events since that cursor, and hands each event that
 * filterUnsentEvents keeps to a loader chosen by the event's kind. It then records the handled
 * event ids and moves the cursor to the latest event's firedAt. Every load blocks the caller until
 * it finishes. The cursor and the fired event ids are the only state kept between runs, and both
 * live in the same preferences.
 */
package app.cleanup

import app.socialaccount.usecase.GetMyEightAccountUseCase
import android.content.Context
import app.actionlog2.ActionLogger
import app.background.FriendCardLoader
import app.background.PersonCardsLoader
import app.card.LoadMyCardsUseCase
import app.cardimage.CardImageUrlLoader
import app.company2.LoadCompanyUseCase
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.MemoRepository
import app.db.PersonDeleter
import app.db.PersonRepository
import app.devicecode.ThemeRequester
import app.image4.EightImageLoader
import app.memo2.PersonMemosLoader
import app.memo2.PersonResultsLoader
import app.person2.SelfPersonChecker
import app.preferences.AppPreferences
import app.sync2.SyncStatusChecker
import app.sync4.blockingExecute
import app.sync4.blockingExecuteCoroutine
import app.sync4.filterUnsentEvents
import app.sync4.loadUserPremiumStatusCoroutine
import app.sync4.saveFiredEventIds
import app.text.CountryDependentSettings
import app.usecase.LoadExchangeDateUseCase
import app.usecase.LoadMyTagUseCase
import app.util4.PackageIntentFactory
import backgroundsync.BackgroundSyncEvent
import backgroundsync.BackgroundSyncEvent.BackgroundSyncEventKind
import com.android.volley.RequestQueue
import kotlinx.coroutines.runBlocking
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import peoplesync.PeopleSyncUseCase
import photo.PersonPhotoRepository
import premiumusecase.LoadPremiumStatusUseCase
import tagusecase.LoadTagsUseCase
import tagusecase.SyncTagsUseCase

/**
 * The background sync that BackgroundSyncWorker runs: it fetches the contact update events since the
 * last run and reloads what each event names. The parameter order is the one SwitchingMembersInjector uses.
 */
class SyncComponent(
    val context: Context,
    val personDeleter: PersonDeleter,
    val personRepository: PersonRepository,
    val cardDao: CardDao,
    val memoRepository: MemoRepository,
    val databaseOpener: DatabaseOpener,
    val imageLoader: EightImageLoader,
    val requestQueue: RequestQueue,
    val personResultsLoader: PersonResultsLoader,
    val packageIntentFactory: PackageIntentFactory,
    val actionLogger: ActionLogger,
    val syncStatusChecker: SyncStatusChecker,
    val countryDependentSettings: CountryDependentSettings,
    val cardImageUrlLoader: CardImageUrlLoader,
    val themeRequester: ThemeRequester,
    val loadCompanyUseCase: LoadCompanyUseCase,
    val loadMyCardUseCase: LoadMyCardsUseCase,
    val friendCardsLoader: FriendCardLoader,
    val personPhotoRepository: PersonPhotoRepository,
    val personCardsLoader: PersonCardsLoader,
    val selfPersonChecker: SelfPersonChecker,
    val personMemosLoader: PersonMemosLoader,
    val loadExchangeDateUseCase: LoadExchangeDateUseCase,
    val loadMyTagUseCase: LoadMyTagUseCase,
    val peopleSyncUseCase: PeopleSyncUseCase,
    val loadTagsUseCase: LoadTagsUseCase,
    val syncTagsUseCase: SyncTagsUseCase,
    val getMyAccountUseCase: GetMyEightAccountUseCase,
    val loadPremiumStatusUseCase: LoadPremiumStatusUseCase,
    val postContractGoogleContractsUseCase: PostContractGoogleContractsUseCase,
) {

    /** Runs on the worker's thread; a failed request throws NetworkErrorException, so the next run retries. */
    fun sync() {
        // A full sync rewrites everything itself.
        if (syncStatusChecker.isAllSyncRunning()) return
        // The app preferences (EightST), where the first commit keeps SHARED_KEY_LAST_EVENT_ID_LIST; a new log-in clears them.
        val sp = AppPreferences.getPreferences(context)
        // A missing cursor is read as the empty string, and the ?: also turns a null result into
        // it, so the use case always gets a non-null String.
        val cursor = sp.getString(KEY_CURSOR, "") ?: ""
        // Blocks until the fetch returns. On failure the exception leaves sync before the cursor
        // is written, so the next run asks for the same range again.
        val result = blockingExecute(peopleSyncUseCase, cursor)
        // Events are handled in the order given. filterUnsentEvents reads the same preferences
        // that saveFiredEventIds writes below, so events recorded by an earlier run can be left
        // out.
        filterUnsentEvents(sp, result.events).forEach { handle(it) }
        // If there is no latest event, nothing is saved and the cursor stays where it was, so the
        // next run starts from the same place.
        val latest = result.latestModifiedEvent ?: return
        // The ids are saved before the cursor moves. If any handle call above threw, neither is
        // saved and the whole batch is fetched again.
        saveFiredEventIds(sp, result.events, latest.firedAt)
        // The next cursor is the latest event's firedAt. For example, events fired at t1 and t2,
        // with t2 the latest, leave KEY_CURSOR at t2. apply() writes asynchronously.
        sp.edit().putString(KEY_CURSOR, latest.firedAt).apply()
    }

    /**
     * Turns one event into a blocking reload; any value a branch returns is discarded. If property
     * does not parse as a Long, id is null and every id-based branch below does nothing, so that
     * event is skipped without an error.
     */
    private fun handle(event: BackgroundSyncEvent) {
        // For example, "123" gives 123, while "abc" gives null.
        val id = event.property.toLongOrNull()
        when (event.kind) {
            // Any change to my cards reloads all of my cards, so these kinds ignore the event's
            // property.
            BackgroundSyncEventKind.CREATE_EIGHT_CARD,
            BackgroundSyncEventKind.UPDATE_EIGHT_CARD,
            BackgroundSyncEventKind.DELETE_EIGHT_CARD,
            BackgroundSyncEventKind.UPDATE_MYCARD_DISPLAY_ORDER -> loadMyCardUseCase.single.blockingGet()
            // The friend card loader takes the raw Long; the other person loads wrap it in
            // PersonId.
            BackgroundSyncEventKind.UPDATE_FRIEND_CARD,
            BackgroundSyncEventKind.UPDATE_FRIEND_CARD_REENTRY -> id?.let { friendCardsLoader.singleFor(it).blockingGet() }
            // Both a new person and a changed company link reload that person's cards.
            BackgroundSyncEventKind.CREATE_PERSON,
            BackgroundSyncEventKind.UPDATE_FRIEND_CARD_COMPANY_CONNECTION -> id?.let { personCardsLoader.singleFor(PersonId(it)).blockingGet() }
            // Deletion is local only: personDeleter is invoked directly, and nothing is fetched.
            BackgroundSyncEventKind.DELETE_PERSON -> id?.let { personDeleter(PersonId(it)) }
            BackgroundSyncEventKind.UPDATE_EXCHANGE_DATE -> id?.let { blockingExecute(loadExchangeDateUseCase, PersonId(it)) }
            BackgroundSyncEventKind.UPDATE_TAGGED_PEOPLE_FROM_PERSON -> id?.let { blockingExecute(loadMyTagUseCase, PersonId(it)) }
            // Creating and updating a tag both reload that tag by its LabelId.
            BackgroundSyncEventKind.CREATE_TAG,
            BackgroundSyncEventKind.UPDATE_TAG -> id?.let { blockingExecute(loadTagsUseCase, LabelId(it)) }
            // Changes to a tag's members resync the tag's people, keyed by the tag rather than by
            // a person.
            BackgroundSyncEventKind.UPDATE_TAGGED_PEOPLE_FROM_TAG -> id?.let { blockingExecute(syncTagsUseCase, LabelId(it)) }
            // The premium load is suspending, so runBlocking holds this thread until it completes,
            // the same way the Rx loads block.
            BackgroundSyncEventKind.UPDATE_PREMIUM -> id?.let { runBlocking { loadPremiumStatusUseCase.loadUserPremiumStatusCoroutine(PersonId(it)) } }
            BackgroundSyncEventKind.UPDATE_MEMO -> id?.let { personMemosLoader.singleFor(PersonId(it)).blockingGet() }
            // Needs no id, so it runs even when property is not numeric.
            BackgroundSyncEventKind.UPDATE_MY_THEME -> themeRequester.request()
            // This is the only branch that passes property unparsed, as a CompanyId string. It
            // runs whether or not id is null.
            BackgroundSyncEventKind.UPDATE_EIGHT_USER_COMPANY_CONNECTION -> loadCompanyUseCase.singleFor(CompanyId(event.property)).blockingGet()
            // All four account kinds refetch my whole account, whatever the property holds.
            BackgroundSyncEventKind.CREATE_SOCIAL_ACCOUNT,
            BackgroundSyncEventKind.UPDATE_SOCIAL_ACCOUNT,
            BackgroundSyncEventKind.DELETE_SOCIAL_ACCOUNT,
            BackgroundSyncEventKind.UPDATE_MY_LOGIN_ACCOUNT -> runBlocking { getMyAccountUseCase.blockingExecuteCoroutine() }
            // The other kinds (tag deletion, photos, career image policy) are picked up by the next full sync.
            else -> Unit
        }
    }

    private companion object {
        /**
         * Preference key of the cursor, which holds the firedAt string of the latest handled
         * event.
         */
        const val KEY_CURSOR = "SHARED_KEY_LAST_EVENT_FIREDAT"
    }
}
