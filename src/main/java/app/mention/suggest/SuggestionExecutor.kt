package app.mention.suggest

import net.dorviria.domain.mention.MentionCandidate
import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

class SuggestionExecutor(
    val personStorage: PersonStorage,
    val defaultCandidates: List<MentionCandidate>
) : Closeable {
    /**
     * Up to five suggestions run at once, so callbacks may arrive out of submission order.
     */
    private val executor = Executors.newFixedThreadPool(5)
    val futures = ConcurrentHashMap<Any, FutureHolder>()

    // shuts the executor down once this instance is garbage collected
    private val finalizer = object {
        protected fun finalize() {
            close()
        }
    }

    /**
     * Equality and hash follow only the wrapped future, giving 31 * future.hashCode().
     */
    class FutureHolder(val future: Future<*>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FutureHolder) {
                return false
            }
            if (future != other.future) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = future.hashCode()
            result *= 31
            result += 0.hashCode()
            return result
        }

        override fun toString(): String = "FutureHolder(future=$future, token=0)"
    }

    /**
     * async suggestion.
     *
     * onSuggested will call in executor thread.
     *
     * @param text query text
     * @param onSuggested callback
     */
    fun suggest(text: String, onSuggested: (id: Any, candidates: List<MentionCandidate>) -> Unit) {
        val token: Any = 0
        // Once closed and drained, calls return without running the callback.
        if (executor.isShutdown) {
            return
        }

        executor.submit(SuggestTask(text, this, onSuggested))
            .takeUnless { it.isDone }
            ?.let { future ->
                // the task removes its own entry when it finishes; drop it here if it already finished
                futures[token] = FutureHolder(future)
                // The task may finish between the first isDone check and the put. Its own remove
                // would then precede the put and leave a stale entry.
                if (future.isDone) {
                    futures.remove(token)
                }
            }
    }

    override fun close() {
        // Queued suggestions are discarded and their callbacks never run. Running ones are
        // interrupted.
        executor.shutdownNow()
    }
}
