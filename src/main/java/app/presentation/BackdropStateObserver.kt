/*
 * Acts as an RxJava Consumer that maps each emitted BackdropState to a sheet position, the reverse
 * of the lookup in BackdropSheetCallback.
 */
package app.presentation

import androidx.constraintlayout.widget.ConstraintLayout
import app.cardimage.BackdropStateMapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.backdrop.BackdropState

/**
 * Applies backdrop state changes to the bottom sheet.
 */
internal class BackdropStateObserver(private val bottomSheet: BottomSheetBehavior<ConstraintLayout>) :
    Consumer<BackdropState> {
    override fun accept(t: BackdropState) {
        // Sets the state on every emission, even when it equals the sheet's current state.
        bottomSheet.setState(BackdropStateMapper.toPosition(t))
    }
}
