package net.dorviria.common.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cleanup.BackgroundSyncScheduler
import functions.CallbackDefaults
import intents.FeatureProvider
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import observables.EventStream
import operators.BehaviorWrapper
import relays.BaseRelay

/**
 * This class receives both app-level onResume and per-activity start events.
 */
class BackgroundSyncSchedulerCallbacks(
        private val scheduler: BackgroundSyncScheduler,
        activityIntentResolver: FeatureProvider,
): DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Only true is ever pushed here.
     */
    private val resumedSubject = BaseRelay.create<Boolean>()
    private val startedActivitySubject = BaseRelay.create<Activity>()
    /**
     * These are the component names of the listed screens. A started activity is matched by its
     * ComponentName, not by its instance.
     */
    private val syncComponentNames = setOf(
        activityIntentResolver.qrScanFeature.createDefaultIntent().component,
        Intent(activityIntentResolver.mailFeature.context, ReAllSyncActivity::class.java).component,
        activityIntentResolver.mailFeature.createDbReconstructingIntent(false).component,
        activityIntentResolver.mailFeature.createUpdateApplicationIntent().component,
        activityIntentResolver.notificationFeature.createPreLoginMenuIntent().component,
        activityIntentResolver.qrScanFeature.createIntent(null).component,
        Intent(activityIntentResolver.notificationFeature.context, SendAuthenticationCodeActivity::class.java).component,
    )

    init {
        // Combines the app's resume state with whether the started activity is outside the listed screens
        EventStream.combineLatest(
            BehaviorWrapper(resumedSubject),
            BehaviorWrapper(
                startedActivitySubject
                    .map { it.componentName !in syncComponentNames }
            ),
            { resumed: Boolean, started: Boolean -> resumed to started }
        ).subscribe(
            { (resumed: Boolean, started: Boolean) -> scheduler.requestStart(resumed, started) },
            CallbackDefaults.ERROR_CONSUMER,
            CallbackDefaults.EMPTY_ACTION
        )
    }

    /**
     * This is app-level resume, not the resume of a single activity.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumedSubject.accept(true)
    }

    /**
     * Each started activity feeds a new pair into the combined stream, so requestStart runs again.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivitySubject.accept(activity)
    }

    /**
     * The other activity callbacks are not needed for the start decision.
     */
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
