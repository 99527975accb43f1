/*
 * Row types of the company visit list: a company header, one item per requirement, and an Empty
 * marker that stands in for the items when there are none.
 */
package app.domain.notice

import display.DisplayText
import fenrabex.IncomeRangeLabel
import imageloading.LoadableImage
import net.dorviria.domain.company.CompanyId

/**
 * Rows for the visit screen list, built by CompanyValviLiaRepository.
 */
sealed class CompanyVisitState {
    /**
     * hasRequirements is false exactly when the list holds the Empty row rather than requirement
     * items.
     */
    class CompanyHeader(
        val companyId: CompanyId,
        val companyName: DisplayText.Raw,
        val prefectureName: DisplayText.Raw?,
        val industryName: DisplayText.Raw?,
        val companyIcon: LoadableImage.LoadableImageByUrl,
        val hasRequirements: Boolean
    ) : CompanyVisitState()

    class RequirementItem(
        val title: DisplayText.Raw,
        val publishedUrl: String,
        val income: IncomeRangeLabel?,
        val isRecommended: Boolean
    ) : CompanyVisitState()

    /**
     * Holds no data, so one instance serves every empty list.
     */
    object Empty : CompanyVisitState()
}
