/*
 * One function object whose behaviour is chosen by variant. Variant 0 stores the argument string
 * as passwordCheckText in a SetUserIdViewModel's local state. Any other value treats the argument
 * as a Bitmap and may reshape an OcrConfirmPresenter's card image layout. The target must match
 * the variant, or the casts throw ClassCastException.
 */
package app.lambda

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter

class ProfileUpdateFunction(
    val target: Any,
    val variant: Int,
) : Function1<Any?, kotlin.Unit?> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val viewModel = target as SetUserIdViewModel
                val text = p1 as String
                // copy changes only passwordCheckText and keeps every other field of the local
                // state.
                viewModel.localStateFlow.update { viewModel.localStateFlow.value.copy(passwordCheckText = text) }
            }
            else -> {
                val bmp = p1 as Bitmap
                // A portrait bitmap swaps the card image's width and height.
                if (bmp.width < bmp.height) {
                    // The width and height are swapped in place on the existing layout params.
                    // Square or landscape bitmaps leave them unchanged.
                    val lp = (target as OcrConfirmPresenter).cardImage.value.layoutParams
                    val w = lp.width
                    lp.width = lp.height
                    lp.height = w
                }
            }
        }
    }
}
