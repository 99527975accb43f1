/*
 * Clears the view model's refreshing flag by emitting false.
 */
package app.qrcode.ui

import net.dorviria.component.cytatia.qrcode.PririVexViewModel

/**
 * Disable refresh.
 */
internal suspend fun disableRefresh(viewModel: PririVexViewModel) {
    viewModel.isRefreshing.emit(false)
}
