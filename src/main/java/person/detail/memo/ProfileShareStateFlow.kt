/*
 * Adapts a flow of nullable Person into a flow of Option by wrapping each value through
 * Options.ofNullable as it is collected. Nothing runs upstream until collect is called, and each
 * collect starts its own upstream collection.
 */
package person.detail.memo

import app.person2.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import option.Option
import option.Options

internal class ProfileShareStateFlow(private val upstream: Flow<Person?>) : Flow<Option<Person>> {
    class MapCollector(private val downstream: FlowCollector<Option<Person>>) :
        FlowCollector<Person?> {
        override suspend fun emit(value: Person?) = downstream.emit(Options.ofNullable(value))
    }

    override suspend fun collect(collector: FlowCollector<Option<Person>>) =
        upstream.collect(MapCollector(collector))
}
