/*
 * Reports the device's advertising ID to the server at most once per calendar day. The calendar
 * day is judged by year, month and day of month in the default time zone. The last success time is
 * read from and written back to `sharedPreferences.lastUptime`. On the same day the Single emits
 * Unit at once with no network call. Otherwise the ID is read off the calling thread, sent through
 * `updateAppLaunch`, and the time is stored only when that call completes. Every error is
 * swallowed, so the Single always emits Unit.
 */
package app.startup

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import app.api.MeApi
import app.api.ApiBuilder
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import app.util4.Preconditions

class AdvertisingIdUpdateTask(
    override val dispatcher: UseCaseExecutor,
    private val context: Context,
    @JvmField val sharedPreferences: AppPreferences,
    private val apiProvider: ApiBuilder<MeApi>
) : SingleUseCase<Unit> {

    @Suppress("CheckResult")
    override val single: Single<Unit> get() {
        // 現在時刻
        val current = System.currentTimeMillis()
        // The same `current` value is later written back, so the stored time is the moment the
        // check began, not when the upload finished.
        val lastUpdatedDate = sharedPreferences.lastUptime
        // 今日の更新判定
        val currentCalendar = Calendar.getInstance(Locale.JAPAN).apply {
            timeInMillis = current
        }
        val lastUpdatedCalendar = Calendar.getInstance(Locale.JAPAN).apply {
            timeInMillis = lastUpdatedDate
        }
        // All three fields must match to skip. For example, a last update at 23:50 and a call at
        // 00:10 the next day differ in DAY_OF_MONTH, so the ID is sent again.
        if (lastUpdatedCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]
            && lastUpdatedCalendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH]
            && lastUpdatedCalendar[Calendar.DAY_OF_MONTH] == currentCalendar[Calendar.DAY_OF_MONTH]) {
            return Single.just(Unit)
        }

        // getAdvertisingIdInfo blocks, so subscribeOn moves it to the computation scheduler.
        // lastUptime is updated in doOnComplete only after the upload Completable finishes, so a
        // failed upload leaves the old date and the next run tries again.
        return Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.computation())
            .flatMapCompletable { info ->
                val id = info.id
                Preconditions.checkNotNull(id)
                apiProvider.create().updateAppLaunch(
                    id!!,
                    // if LAT is enable, value = 0
                    if (!info.isLimitAdTrackingEnabled) 1 else 0,
                    0
                )
            }
            .doOnComplete { sharedPreferences.lastUptime = current }
            .onErrorComplete(ErrorNotRetryable)
            .toSingleDefault(Unit)
    }

    /**
     * Returns true for every throwable, so onErrorComplete turns any failure (ID lookup, null ID,
     * network) into plain completion and toSingleDefault then emits Unit.
     */
    private object ErrorNotRetryable : Predicate<Throwable> {
        override fun test(it: Throwable): Boolean = true
    }
}
