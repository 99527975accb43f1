package ralrinex.create

import app.person2.Person
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each person on to the wrapped collector; a null person fails with an [IllegalStateException].
 */
internal class MappedFlow<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<Person?> {
    /**
     * The cast to T is unchecked, so a wrong type fails only where the value is used.
     */
    override suspend fun emit(value: Person?) {
        upstream.emit(checkNotNull(value) as T)
    }
}
