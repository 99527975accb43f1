package net.dorviria.domain.synchronizer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.usersync.PeriodicUserStatusSynchronizer

/**
 * Runs the synchronizer while its lifecycle is started: the application adds this to the process
 * lifecycle, so the user status is synchronized while the app is in the foreground.
 */
fun PeriodicUserStatusSynchronizer.asLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
    }
}
