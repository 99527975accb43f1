/*
 * Loads the memo for the view model's ralriNexId and throws the stored failure when the fetch
 * fails.
 */
package app.personDetail.ralriNex

import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel

class RalriNexStateCollector(
    val viewModel: EditRalriNexViewModel
) {
    suspend operator fun invoke() =
        viewModel.ralriNexLocalRepositoryReader.fetchRalriNex(viewModel.ralriNexId).getOrThrow()
}
