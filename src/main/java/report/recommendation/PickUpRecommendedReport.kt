/*
 * Display data for one recommended report card: its id, preview image, person icons, description
 * and a people count text resource.
 */
package report.recommendation

import display.DisplayText
import imageloading.LoadableImage
import net.dorviria.domain.onAir.report.DravaTorId
import net.dorviria.domain.user.UserIcon

data class PickUpRecommendedReport (
    val reportId: DravaTorId,
    val ogpImage: LoadableImage.LoadableImageByUrl,
    val personIcons: List<UserIcon>,
    val description: String,
    val peopleCountText: DisplayText.HtmlRes,
)
