/*
 * Helpers for a sync component: they run use cases and a results request blocking, turning
 * failures into NetworkErrorException. They also keep already-sent event ids as a string set in
 * SharedPreferences: saveFiredEventIds writes the set and filterUnsentEvents drops matching
 * events.
 */
package app.sync4

import android.accounts.NetworkErrorException
import android.content.SharedPreferences
import app.cleanup.SyncComponent
import app.db.SQLitePerson
import app.api.ApiError
import util.requireNonNullValue
import app.util4.toLongOrNull
import backgroundsync.BackgroundSyncEvent
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.functions.Function
import usecase.UseCase.UseCaseResult
import usecase.OneArgUseCase

/**
 * Blocks the thread until the use case finishes; a failure is wrapped in NetworkErrorException, so
 * getOrThrow only yields success.
 */
fun <A1, R> SyncComponent.blockingExecute(useCase1: OneArgUseCase<A1, R>, input: A1): R =
        runBlocking {
            useCase1.execute(input).also {
                it.exceptionOrNull()?.let {
                    throw NetworkErrorException(it)
                }
            }.getOrThrow()
        }

fun SyncComponent.filterUnsentEvents(sp: SharedPreferences, events: ArrayList<BackgroundSyncEvent>): ArrayList<BackgroundSyncEvent> {
    // Entries whose toLongOrNull gives null are dropped, so from {"5","x"} only events with id 5
    // are filtered.
    val lastEventIds: ArrayList<Long> = ArrayList(sp.getStringSet("SHARED_KEY_LAST_EVENT_ID_LIST", setOf()).requireNonNullValue().mapNotNull { it.toLongOrNull() })
    return ArrayList(events.filterNot { it.id in lastEventIds})
}

/**
 * True only for a Failure whose cause is an ApiError with status 404.
 */
fun UseCaseResult<*>.isNotFoundError(): Boolean =
        (this as? UseCaseResult.Failure)?.let { it.throwable?.cause as? ApiError }?.hasStatus(404)
                ?: false

fun SyncComponent.sendEventBlocking(event: BackgroundSyncEvent) {
    // Any error from the request counts as a failed send.
    val success = personResultsLoader.loadPersonResults(event.syncedAt, SQLitePerson.PersonKind.fromValue(event.retryCount)).map(UnitToTrue).onErrorReturn(Function<Throwable, Boolean> { false }).blockingGet()

    if (!success) {
        throw NetworkErrorException()
    }
}

fun SyncComponent.saveFiredEventIds(sp: SharedPreferences, events: ArrayList<BackgroundSyncEvent>, latestFiredAt: String) {
    sp.edit().also {
        // Replaces the stored set with ids of events fired at latestFiredAt; an empty list leaves
        // the previous set.
        if (events.isNotEmpty()) {
            it.putStringSet(
                    "SHARED_KEY_LAST_EVENT_ID_LIST",
                    events.filter { it.firedAt == latestFiredAt }.map { it.id.toString() }.toSet()
            )
            it.apply()
        }
    }
}

private object UnitToTrue : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return true
    }
}
