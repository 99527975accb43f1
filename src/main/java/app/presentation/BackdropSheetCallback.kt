/*
 * Listens for bottom sheet state changes and hands the matching BackdropState to the owner's save
 * use case.
 */
package app.presentation

import android.view.View
import app.cardimage.BackdropStateMapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.domain.backdrop.BackdropState

internal class BackdropSheetCallback(private val owner: BackdropDisposables) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored; only settled state changes are acted on.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Finds the first BackdropState whose mapped position equals newState; a sheet state with
        // no matching BackdropState saves nothing.
        BackdropState.values()
            .firstOrNull { BackdropStateMapper.toPosition(it) == newState }
            ?.let {
                owner.saveBackdropStateUseCase.subscribe(it)
            }
    }
}
