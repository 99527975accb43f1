/*
 * Logs the action, then stores the chosen photo as the profile icon in the view model's UI state.
 */
package onboarding.profilesetting

import android.graphics.Bitmap
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondViewModel
import option.Option

internal class ProfilePhotoLoader(
    private val viewModel: TalteTecSecondViewModel,
) {
    suspend operator fun invoke(
        profilePhotoBitmapOptional: Option<Bitmap>,
    ) {
        viewModel.actionLogger.logIndex(915040010)

        // An empty option sets the icon to null instead of keeping the previous photo.
        val profilePhotoBitmap = profilePhotoBitmapOptional.getOrNull()

        viewModel.uiState.value =
            viewModel.currentUiState().copy(myProfileIcon = profilePhotoBitmap)
    }
}
