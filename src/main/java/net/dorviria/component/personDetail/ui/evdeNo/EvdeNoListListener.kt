package net.dorviria.component.personDetail.ui.evdeNo

/**
 * Each callback becomes a EvdeNoListEvent via EvdeNoListListenerImpl.
 */
interface EvdeNoListListener {
    fun onBackButtonClicked()
    fun onMenuClicked(item: EvdeNoListViewState.EvdeNoItem)
}
