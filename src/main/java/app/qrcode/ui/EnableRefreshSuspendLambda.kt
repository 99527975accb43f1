/*
 * Sets the view model's refreshing flag by emitting true.
 */
package app.qrcode.ui

import net.dorviria.component.cytatia.qrcode.PririVexViewModel

/**
 * Enable refresh.
 */
internal suspend fun enableRefresh(viewModel: PririVexViewModel) {
    viewModel.isRefreshing.emit(true)
}
