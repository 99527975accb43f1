/*
 * Contract for setting and observing the current dialog show state.
 */
package app.home.dialog

import hometab.ShowState
import kotlinx.coroutines.flow.MutableStateFlow

interface DialogStateHolder {
    fun setDialogState(homeDialogState: ShowState)
    val stream: MutableStateFlow<ShowState>
}
