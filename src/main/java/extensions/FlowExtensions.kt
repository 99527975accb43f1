package extensions

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import velvevio.launchWithLifecycle

/** Collects this flow while [lifecycle] is at least [minActiveState]. */
fun <T> Flow<T>.launchInLifecycle(lifecycle: Lifecycle, minActiveState: Lifecycle.State): Job =
    launchWithLifecycle(lifecycle, minActiveState)
