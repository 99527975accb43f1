/*
 * Feeds app-level resume events and activity start events into a BackgroundSyncScheduler. As a
 * DefaultLifecycleObserver it pushes true into resumedSubject on each resume. As
 * ActivityLifecycleCallbacks it pushes each started activity into startedActivitySubject.
 * combineLatest pairs the latest value of each relay, so requestStart is called only after both
 * have emitted, and then again on every later event from either.
 */
package net.dorviria.common.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cleanup.BackgroundSyncScheduler
import intents.FeatureProvider
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class BackgroundSyncSchedulerCallbacks(
        private val scheduler: BackgroundSyncScheduler,
        activityIntentResolver: FeatureProvider,
): DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * This class pushes only true; MultiPurposeInjector kind 0 clears it through syncFlagRelay.
     */
    private val resumedSubject = PublishRelay.create<Boolean>()
    /**
     * Relays never emit an error or completion, so the combined stream set up in init does not
     * terminate.
     */
    private val startedActivitySubject = PublishRelay.create<Activity>()
    internal val syncTimer get() = scheduler
    /**
     * The same relay as resumedSubject, so a value pushed here is paired with the last started
     * activity just like a resume.
     */
    internal val syncFlagRelay get() = resumedSubject
    /**
     * A started activity whose component is in this set is passed to the scheduler as false. Being
     * a Set, it keeps only one copy when two intents resolve to the same component.
     */
    internal val syncComponentNames = setOf(
        activityIntentResolver.qrScanFeature.createIntent().component,
        Intent(activityIntentResolver.mailFeature.context, ReAllSyncActivity::class.java).component,
        activityIntentResolver.mailFeature.createDbReconstructingIntent(false).component,
        activityIntentResolver.mailFeature.createUpdateApplicationIntent().component,
        activityIntentResolver.notificationFeature.createPreLoginMenuIntent().component,
        activityIntentResolver.qrScanFeature.createIntent(null).component,
        Intent(activityIntentResolver.notificationFeature.context, SendAuthenticationCodeActivity::class.java).component,
    )

    init {
        // Combines the app's resume state with whether the started activity is outside the listed screens
        Observable.combineLatest(
            resumedSubject.hide(),
            startedActivitySubject
                .map { it.componentName !in syncComponentNames }
                .hide(),
            { resumed: Boolean, started: Boolean -> resumed to started }
        ).subscribe(
            { (resumed: Boolean, started: Boolean) -> scheduler.requestStart(resumed, started) },
            Functions.ERROR_CONSUMER,
            Functions.EMPTY_ACTION
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // For example, a resume followed by starting ReAllSyncActivity calls requestStart(true,
        // false).
        resumedSubject.accept(true)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivitySubject.accept(activity)
    }

    /**
     * The remaining callbacks do nothing; only activity starts reach the scheduler.
     */
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
