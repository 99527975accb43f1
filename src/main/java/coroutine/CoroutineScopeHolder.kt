package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope a screen owns: work runs on the main thread, one failed child does not cancel the others,
 * and cancel() on the owner's destruction stops all of it.
 */
class CoroutineScopeHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}

/** The same scope under the name the view models take it by. */
typealias AppCoroutineScope = CoroutineScopeHolder
