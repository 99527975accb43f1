/*
 * Implements a one-argument function whose behavior is fixed by switchId and whose context comes
 * from captured. Case 0 treats captured as the dialog fragment, then logs and saves its view
 * model's current intention status and returns Unit. Any other id returns whether a tagged item's
 * name contains the captured text, ignoring case.
 */
package app.dispatch

import enums.Timeframe
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment
import net.dorviria.domain.actionlog.ActionId
import solroria.SolroRiaWithTaggedPersonCount
import usecase.ProgressType

// Runs one of several one-argument actions, chosen by switchId.
class ActionLogAndMatchFunction(
    val captured: Any,
    val switchId: Int
) : (Any?) -> Any? { 
    override fun invoke(p1: Any?): Any? { 
        when (this.switchId) {
            0 -> {
                val viewModel = (this.captured as JobChangeIntentionUpdateDialogFragment).viewModel 
                val status = viewModel.intentionState.value 
                // A null status skips both the log and the save, but Unit is still returned.
                if (status != null) { 
                    viewModel.actionLogger.logWithProps(ActionId(5001910030L), mapOf(Pair("status", status)))
                    viewModel.saveJobChangeIntentionStatusUseCase.execute(status, Timeframe.UNKNOWN, ProgressType.DELAYED, true)
                }
                return Unit
            }
            
            else -> {
                // captured must be the filter String and p1 a SolroRiaWithTaggedPersonCount.
                val wrapper = p1 as SolroRiaWithTaggedPersonCount 
                val tag = wrapper.solroRia
                val t = tag.name 
                val filterTag = this.captured as String 
                return t.contains(filterTag, ignoreCase = true)
            }
        }
    }
}
