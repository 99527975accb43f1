/*
 * Wraps a nullable Person flow as a non-null one and fails collection as soon as a null arrives.
 * Non-null values pass through unchanged.
 */
package app.personDetail.ralriNex

import app.person2.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalriNexFlow(
    val upstream: Flow<Person?>
) : Flow<Person> {
    override suspend fun collect(collector: FlowCollector<Person>) {
        upstream.collect(NotNullCollector(collector))
    }

    class NotNullCollector(
        val downstream: FlowCollector<Person>
    ) : FlowCollector<Person?> {
        override suspend fun emit(value: Person?) {
            // error throws IllegalStateException here, so a null ends the whole collection and no
            // later value is seen.
            if (value == null) error("Required value was null.")
            downstream.emit(value)
        }
    }
}
