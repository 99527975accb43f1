/*
 * Connects the screen state store to whichever AppCompatActivity is resumed. On resume it
 * subscribes the store's error values and buffer events, on the main thread, to the toast and
 * progress dialog consumers. On pause it disposes those subscriptions. Other lifecycle callbacks
 * and activities that are not AppCompatActivity are ignored, so only a resumed activity reacts.
 */
package ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

import observable.store.SingleBuffer

import app.rx.zip.observeOnMainFlowable
import app.rx.zip.observeOnMainObservable

import java.util.HashMap

class ScreenStateLifecycleCallbacks (
    private val screenStateStore: SingleBuffer

) : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by activity; an entry lives only from resume to pause, so paused activities are not
     * held here.
     */
    private val disposablesByActivity = HashMap<Activity, Disposable>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (activity !is AppCompatActivity) return
        val subscriptions = CompositeDisposable()
        // With DROP, values that arrive while the consumer has no outstanding request are
        // discarded rather than queued.
        subscriptions.add(
            screenStateStore.values
                .toFlowable(BackpressureStrategy.DROP)
                .observeOnMainFlowable()
                .subscribe(MainThreadPoster(activity), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        )
        subscriptions.add(
            screenStateStore.bufferEvents
                .observeOnMainObservable()
                .subscribe(
                    ProgressDialogConsumer(activity),
                    Functions.ERROR_CONSUMER,
                    Functions.EMPTY_ACTION
                )
        )
        // Disposing this outer composite also disposes the inner one, which holds both
        // subscriptions.
        disposablesByActivity.put(activity, CompositeDisposable(subscriptions))
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AppCompatActivity) return
        // A pause with no matching resume finds no entry, so nothing is disposed.
        val disposable = disposablesByActivity[activity]
        disposable?.dispose()
        disposablesByActivity.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
