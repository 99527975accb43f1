package velvevio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Collects a flow in the lifecycle's scope while the lifecycle is at least minActiveState; below it the collection
// stops and it starts again on return. The names and forms that the callers use; each returns the launched Job.

fun <T> Flow<T>.launchWithLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(minActiveState) { this@launchWithLifecycle.collect() }
    }

fun <T> Flow<T>.collectWithLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    launchWithLifecycle(lifecycle, minActiveState)

fun <T> Flow<T>.collectIn(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    launchWithLifecycle(lifecycle, minActiveState)

fun <T> Flow<T>.collectInLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    launchWithLifecycle(lifecycle, minActiveState)

fun <T> Flow<T>.launchInLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    launchWithLifecycle(lifecycle, minActiveState)

object FlowCollectHelper {
    fun <T> collect(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
        flow.launchWithLifecycle(lifecycle, minActiveState)

    fun <T> collectWhenStarted(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
        flow.launchWithLifecycle(lifecycle, minActiveState)

    fun <T> collectWithLifecycle(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
        flow.launchWithLifecycle(lifecycle, minActiveState)

    fun <T> collectOnLifecycle(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
        flow.launchWithLifecycle(lifecycle, minActiveState)
}
