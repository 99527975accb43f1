/*
 * Collects a flow only while the owner's lifecycle is at least minState, restarting collection on
 * each return; emitted values are dropped.
 */
package velvevio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun <T> LifecycleOwner.LaunchInLifecycle(
    minState: Lifecycle.State, flow: Flow<T>
) {
    lifecycle.repeatOnLifecycle(minState) {
        flow.collect()
    }
}
