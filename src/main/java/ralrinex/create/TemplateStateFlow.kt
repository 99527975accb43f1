package ralrinex.create

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel
import ralrinex.RalriNexTemplate
import welrovio.RalriNexApi

class TemplateStateFlow(
    private val repository: RalriNexApi,
    private val viewModel: CreateRalriNexViewModel,
) {
    /**
     * Emits exactly one template per collection. The template id is read when the flow is
     * collected.
     */
    suspend fun run(collector: FlowCollector<RalriNexTemplate?>) {
        // A failed fetch is rethrown into the flow instead of being emitted.
        collector.emit(repository.getTemplate(viewModel.ralriNexTemplateId).getOrThrow())
    }
}
