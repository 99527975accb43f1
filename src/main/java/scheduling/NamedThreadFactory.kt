package scheduling

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the threads it makes, one number each, so the region view's frame thread shows in traces. */
class NamedThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "RegionDisplayView-${count.incrementAndGet()}")
}
