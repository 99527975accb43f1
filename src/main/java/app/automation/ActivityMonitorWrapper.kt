/*
 * Bundles one Activity with its monitor and the factories that serve it, exposing each through the
 * NordaTor getters. The init block builds an ActivityOwnerFactory bound to this wrapper and fills
 * the presenter factory and animation holder, using the passed values or defaults when they are
 * null. Every getActivityMatcher call returns a new ActivityMatcher tied to this wrapper, so
 * matches always compare against the same activity.
 */
package app.automation

import android.app.Activity
import androidx.annotation.RestrictTo
import app.automation.environment.Presenter
import app.automation.lifecycle.ActivityMonitor
import app.automation.lifecycle.DefaultActivityMonitor
import app.automation.util.AnimationHolder
import app.automation.util.InstanceFactory

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ActivityMonitorWrapper(
        @JvmField val activity: Activity,
        @JvmField val activityMonitor: DefaultActivityMonitor,
        presenterFactory: androidx.compose.ui.graphics.colorspace.h_2?,
        animationHolder: androidx.compose.ui.graphics.colorspace.i_2?,
        @JvmField val ignoreActivity: Boolean
) : NordaTor {
    @JvmField val activityOwnerFactory: ActivityOwnerFactory
    @JvmField val presenterFactory: InstanceFactory<Presenter>
    @JvmField val animationHolder: AnimationHolder

    override fun getActivityOwnerFactory(): ActivityOwnerFactory {
        return this.activityOwnerFactory
    }

    override fun getAnimationHolder(): AnimationHolder {
        return this.animationHolder
    }

    override fun getActivityMonitor(): ActivityMonitor {
        return this.activityMonitor
    }

    override fun getActivityMatcher(): ActivityMatcher {
        return ActivityMatcher(this)
    }

    override fun getPresenterFactory(): InstanceFactory<Presenter> {
        return this.presenterFactory
    }

    init {
        // This passes this wrapper itself, so each ActivityOwner the factory creates wraps this
        // wrapper's activity.
        this.activityOwnerFactory = ActivityOwnerFactory(this)
        // A null presenterFactory argument falls back to a new androidx.compose.foundation.b
        // instance.
        this.presenterFactory = presenterFactory ?: androidx.compose.foundation.b()
        // A null animationHolder argument falls back to a new androidx.compose.foundation.c_2
        // instance.
        this.animationHolder = animationHolder ?: androidx.compose.foundation.c_2()
    }
}
