/*
 * Enumerates the four pages of the V10 update guide. Each page carries the image, text resources,
 * headline size and headline-to-image gap that it is drawn with.
 */
package app.ui.update

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.dorviria.R

/** The steps of the V10 update guide, shown in declaration order; each names its image and texts. */
enum class UpdateItem(
    @DrawableRes val imageResId: Int,
    @StringRes val preHeadLine: Int?,
    @StringRes val headLine: Int,
    val headlineFontSize: TextUnit,
    @StringRes val description: Int?,
    @StringRes val buttonText: Int,
    val headlineAndImageBetweenSpace: Dp,
) {
    /**
     * Only the first page has a pre-headline and no description. It also has a larger headline,
     * 28sp rather than 22sp, and a 24dp gap rather than 16dp.
     */
    Step1(R.drawable.placeholder_image, R.string.v10_update_step1_pre_headline, R.string.v10_update_step1_headline, 28.sp, null, R.string.v10_update_next, 24.dp),
    Step2(R.drawable.placeholder_image, null, R.string.v10_update_step2_headline, 22.sp, R.string.v10_update_step2_description, R.string.v10_update_next, 16.dp),
    Step3(R.drawable.placeholder_image, null, R.string.v10_update_step3_headline, 22.sp, R.string.v10_update_step3_description, R.string.v10_update_next, 16.dp),
    /**
     * The last page alone uses v10_update_start as its button text in place of v10_update_next.
     */
    Step4(R.drawable.placeholder_image, null, R.string.v10_update_step4_headline, 22.sp, R.string.v10_update_step4_description, R.string.v10_update_start, 16.dp),
}
