package hiring

import app.company3.CompanyLogo
import imageloading.LoadableImage
import option.Option

/**
 * One recommended hiring requirement of a post. The content is empty while the requirement's job
 * or its company card is not stored.
 */
data class RecommendedHiringRequirementItem(val content: Option<Content>) {

    data class Content(
        val id: String,
        val title: Option<LoadableImage>,
        val jobTitle: String,
        val companyLogo: CompanyLogo,
        val jobCategory: String,
        val perks: String,
    )
}
