package net.dorviria.component.personDetail.ui.evdeNo

/**
 * Each callback becomes a EvdeNoListEvent via EvdeNoListListenerImpl.
 */
internal interface EvdeNoListListener {
    fun onBackButtonClicked()
    fun onMenuClicked(item: EvdeNoListViewState.EvdeNoItem)
}
