package scheduling

import java.util.concurrent.ScheduledExecutorService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Runs the region view's frame loop on its own scheduled pool. */
class RegionScheduler(private val pool: ScheduledExecutorService) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        pool.execute(block)
    }
}
