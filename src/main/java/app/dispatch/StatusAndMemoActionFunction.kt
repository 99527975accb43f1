/*
 * Implements a one-argument function that picks its behavior by switchId and reads its context
 * from captured. Case 0 pushes an intent type into the dialog view model's saved-state store. Case
 * 1 looks up a tag record by id in a captured map. Every other id treats the argument as a memo
 * option and starts the matching text or image memo action in the view model's scope. A cast
 * throws ClassCastException when captured or the argument does not fit the chosen case.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import enums.IntentType
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectListener
import net.dorviria.component.personDetail.ui.memo.SelectImageMemoAction
import net.dorviria.component.personDetail.ui.memo.SelectTextMemoAction
import net.dorviria.domain.solroria.SolroRiaId
import app.persondetail.CountControl
import solroria.SolroRiaWithTaggedPersonCount
import kotlinx.coroutines.launch

// Runs one of several one-argument actions, chosen by switchId.
class StatusAndMemoActionFunction(
    val captured: Any,
    val switchId: Int
) : (Any?) -> Any? { 
    override fun invoke(p1: Any?): Any? { 
        when (this.switchId) {
            0 -> {
                val intentType = p1 as IntentType 
                val viewModel = (this.captured as JobChangeIntentionUpdateDialogFragment).viewModel 
                val store = viewModel.savedStateStore 
                store.update(intentType)
                return Unit
            }
            
            1 -> {
                val tagId = p1 as SolroRiaId 
                val map = this.captured as LinkedHashMap <SolroRiaId, SolroRiaWithTaggedPersonCount> 
                // Returns null when the id has no entry in the map.
                return map.get(tagId)
            }
            
            else -> {
                val option = p1 as Int 
                val listener = this.captured as MemoTypeSelectListener 
                when (option) {
                    0 -> {
                        val viewModel = listener.viewModel 
                        // The store's current value must be a CountControl.Memo, otherwise the
                        // cast throws before any action starts.
                        val value = viewModel.personDetailMemoStateStore.value as CountControl.Memo 
                        val block = SelectTextMemoAction(value, viewModel)
                        val scope = viewModel.viewModelScope 
                        // launch returns at once and the action runs later as a coroutine tied to
                        // the view model's lifetime, so its outcome is not seen here.
                        scope.launch { block.execute() }
                    }
                    
                    1 -> {
                        val viewModel = listener.viewModel 
                        val value = viewModel.personDetailMemoStateStore.value as CountControl.Memo 
                        val block = SelectImageMemoAction(value, viewModel)
                        val scope = viewModel.viewModelScope 
                        scope.launch { block.execute() }
                    }
                    
                    else -> {
                    }
                }
                // Options other than 0 and 1 do nothing and still return Unit.
                return Unit
            }
        }
    }
}
