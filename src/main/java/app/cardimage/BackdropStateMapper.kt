/*
 * Converts domain backdrop states to BottomSheetBehavior state constants, also callable as a
 * static method.
 */
package app.cardimage

import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.domain.backdrop.BackdropState

/**
 * The when is exhaustive, so a new BackdropState value fails compilation until it is mapped here.
 */
internal fun BackdropState.toPosition(): Int {
    return when (this) {
        BackdropState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
        BackdropState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
        BackdropState.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
    }
}

/** toPosition under the object name its callers use. */
object BackdropStateMapper {
    @JvmStatic
    fun toPosition(state: BackdropState): Int = state.toPosition()
}
