/*
 * Suspends while collecting an activity flow derived from manager.b_4, asking the manager to
 * re-check permissions on each emission.
 */
package com.urbanairship.permission

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

internal class j_2(private val manager: PermissionsManager) {
    suspend fun collect() {
        ye.i_2.d(u_2(manager.b_4, null)).collect(a(manager))
    }

    // Re-checks every permission whenever an activity other than PermissionsActivity is emitted.
    internal class a(private val manager: PermissionsManager) : FlowCollector<Activity> {
        override suspend fun emit(value: Activity) {
            // The comparison is on the exact class, so a subclass of PermissionsActivity would
            // still trigger the re-check.
            if (value::class.java == PermissionsActivity::class.java) return
            manager.c().forEach { manager.e(it) }
        }
    }
}
