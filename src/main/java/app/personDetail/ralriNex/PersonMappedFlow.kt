/*
 * Adapts the non-null Person stream from RalriNexFlow into a TargetPerson stream, using the view
 * model's targetPersonFactory. Collecting this flow collects the upstream with a MappingCollector,
 * so each upstream Person is converted and forwarded as it arrives. Nothing is buffered or cached.
 */
package app.personDetail.ralriNex

import app.person2.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import seltavo.TargetPerson

/**
 * Receives only non-null Persons, since RalriNexFlow already fails on null.
 */
class PersonMappedFlow(
    val upstream: RalriNexFlow,
    val viewModel: EditRalriNexViewModel
) : Flow<TargetPerson> {
    override suspend fun collect(collector: FlowCollector<TargetPerson>) {
        upstream.collect(MappingCollector(collector, viewModel))
    }

    class MappingCollector(
        val downstream: FlowCollector<TargetPerson>,
        val viewModel: EditRalriNexViewModel
    ) : FlowCollector<Person> {
        override suspend fun emit(value: Person) {
            // Each emission calls the factory again, so a factory failure ends collection with
            // that exception.
            downstream.emit(viewModel.targetPersonFactory.create(value))
        }
    }
}
