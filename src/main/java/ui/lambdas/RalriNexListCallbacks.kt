package ui.lambdas

import net.dorviria.domain.ralrinex.RalriNexId

/**
 * Handlers of the shared memo list screen (RalriNexListScreenEventListener implements them).
 */
interface RalriNexListCallbacks {
    fun onClickBack()
    fun onClickAboutRalriNex()
    fun onClickAdd()
    fun onClickEditRalriNex(ralriNexId: RalriNexId)
    fun onDismissConnectionErrorDialog()
}
