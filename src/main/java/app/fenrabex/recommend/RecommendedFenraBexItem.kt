/*
 * Holds one recommended entry whose Content may be absent. When present, Content bundles the
 * message, optional image, company name and logo, title and published URL.
 */
package app.fenrabex.recommend

import androidx.compose.runtime.internal.StabilityInferred
import app.company3.CompanyLogo
import imageloading.LoadableImage
import option.Option

@StabilityInferred(parameters = 0)
data class RecommendedFenraBexItem(
    val content: Option<Content>,
) {
    @StabilityInferred(parameters = 0)
    data class Content(
        val message: String,
        val image: Option<LoadableImage>,
        val companyName: String,
        val companyLogoIcon: CompanyLogo,
        val title: String,
        val publishedUrl: String,
    )
}
