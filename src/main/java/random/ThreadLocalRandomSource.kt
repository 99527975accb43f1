package random

import ie.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [Random] that uses [ThreadLocalRandom] for each thread.
 */
internal class ThreadLocalRandomSource : a_2(0) {
    /**
     * Fetched on each call, so every thread uses its own generator.
     */
    override fun c(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)

    override fun d(): Random = ThreadLocalRandom.current()
}
