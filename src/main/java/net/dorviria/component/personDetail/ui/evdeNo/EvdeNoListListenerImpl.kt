/*
 * Turns UI callbacks into events on the view model's shared flow. Each one is launched in
 * viewModelScope because emit suspends.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EvdeNoListListenerImpl(
    private val viewModel: EvdeNoListViewModel,
) : EvdeNoListListener {
    override fun onBackButtonClicked() {
        viewModel.viewModelScope.launch {
            viewModel.events.emit(EvdeNoListEvent.FinishActivity)
        }
    }

    override fun onMenuClicked(item: EvdeNoListViewState.EvdeNoItem) {
        viewModel.viewModelScope.launch {
            // isSetAsMain is true only when the item is not already the main one.
            viewModel.events.emit(
                EvdeNoListEvent.OpenMenu(item.personId, isSetAsMain = !item.isMain)
            )
        }
    }
}
