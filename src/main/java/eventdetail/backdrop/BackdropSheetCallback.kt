/*
 * Translates bottom sheet callbacks into EventDetailBackdropState values and passes each to the
 * save use case. onStateChanged saves resting states and snapshots lastOffset when a drag begins.
 * onSlide keeps lastOffset current and, while settling, picks a settling target from the
 * drag-start snapshot and the previous frame. offsetAtDragStart only holds a useful value after a
 * STATE_DRAGGING report.
 */
package eventdetail.backdrop

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.domain.onAir.detail.EventDetailBackdropState

class BackdropSheetCallback(
  private val saveBackdropStateUseCase: SaveBackdropStateUseCase
) : BottomSheetBehavior.BottomSheetCallback() {

  /**
   * Slide offset from the previous onSlide call; it is internal, so other code in the module can
   * read or set it.
   */
  internal var lastOffset: Float = 0F
  private var offsetAtDragStart: Float = 0F

  /**
   * Only expanded, half-expanded and collapsed are saved here; dragging records the offset it started
   * from, and every other state code is ignored.
   */
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_DRAGGING -> offsetAtDragStart = lastOffset

      BottomSheetBehavior.STATE_EXPANDED -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.EXPANDED)

      BottomSheetBehavior.STATE_HALF_EXPANDED -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.HALF_EXPANDED)

      BottomSheetBehavior.STATE_COLLAPSED -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.COLLAPSED)
    }
  }

  override fun onSlide(bottomSheet: View, offset: Float) {
    // from throws if the view's behavior is not a BottomSheetBehavior.
    val behavior = BottomSheetBehavior.from(bottomSheet)
    val state = behavior.state
    // Settling states are only reported while the sheet is settling (state 2).
    if (state != BottomSheetBehavior.STATE_SETTLING) {
      lastOffset = offset
      return
    }

    when {
      // Offsets grow toward expanded. For example, with a drag start of 0.5, offset 0.3 and
      // previous 0.4, the sheet is below its start and still falling, so the target is
      // SETTLING_COLLAPSED. This runs on every settling frame, so the same state may be saved many
      // times.
      offsetAtDragStart > offset -> {
        when {
          offset > lastOffset -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.SETTLING_HALF_EXPANDED)
          else -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.SETTLING_COLLAPSED)
        }
      }
      else -> when {
        offset > lastOffset -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.SETTLING_EXPANDED)
        else -> saveBackdropStateUseCase.subscribe(EventDetailBackdropState.SETTLING_HALF_EXPANDED)
      }
    }

    // Updated after choosing, so the next frame compares against this one.
    lastOffset = offset
  }
}
