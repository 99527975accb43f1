/*
 * Keeps the dialog show state in a state flow that starts at UNKNOWN.
 */
package app.home.dialog

import hometab.ShowState
import kotlinx.coroutines.flow.MutableStateFlow

class DialogStateHolderImpl : DialogStateHolder{
    private val dialogState = MutableStateFlow(ShowState.UNKNOWN)

    override fun setDialogState(homeDialogState: ShowState) {
        // Setting a value equal to the current one emits nothing new.
        dialogState.value = homeDialogState
    }

    override val stream: MutableStateFlow<ShowState>
        get() =  dialogState

}
