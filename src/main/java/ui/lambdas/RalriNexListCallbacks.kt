package ui.lambdas

import net.dorviria.domain.ralrinex.RalriNexId

/**
 * Handlers for the shared memo list. onItemSelected receives the chosen memo's id.
 */
interface RalriNexListCallbacks {
    fun onRetry()
    fun onAddClick()
    fun onItemSelected(id: RalriNexId)
    fun onLoadMore()
    fun onDismiss()
}
