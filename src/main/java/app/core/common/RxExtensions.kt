package app.core.common

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.applySingleSchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Logs each item (as [describe] writes it) under [tag]. */
fun <T : Any> Observable<T>.logEvents(tag: String, describe: (T) -> String): Observable<T> =
    doOnNext { Log.d(tag, describe(it)) }

/** The log level of [log]. */
enum class LogTag(val priority: Int) { DEFAULT(Log.DEBUG) }

/** Logs each item under [tag] at [level]. */
fun <T : Any> Observable<T>.log(tag: String, level: LogTag): Observable<T> =
    doOnNext { Log.println(level.priority, tag, it.toString()) }

/** Redraws all of the adapter's rows on each item. */
fun RecyclerView.Adapter<*>.notify(): Consumer<Any> = Consumer { notifyDataSetChanged() }
