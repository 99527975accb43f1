/*
 * Publishes a copy of the current main state whose profile icon is the given bitmap.
 */
package net.dorviria.component.main.ui.main.root

import android.graphics.Bitmap

class BitmapUpdateHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(value: Bitmap) {
        viewModel.mainState.apply {
            update(state.value.copy(myProfileIcon = value))
        }
    }
}
