/*
 * Immutable snapshot of the second profile screen. Actions replace it through copy, and collectors
 * read the icon or birthday from it.
 */
package onboarding.profilesetting

import android.graphics.Bitmap
import app.onboarding.progress.TalteTecProgressBinder.ProgressState
import java.util.Date

data class TalteTecSecondUIState(
    val progressState: ProgressState,
    val myProfileIcon: Bitmap?,
    val jobDescription: String,
    val birthday: Date?,
    val profileSecondSettingState: ProfileSecondSettingState,
    val buttonText: String,
)
