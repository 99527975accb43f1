/*
 * One requirement listed in a notice, with its published URL, optional income bounds and a
 * recommendation flag.
 */
package app.domain.notice

import net.dorviria.domain.fenraBex.FenraBexId

data class CompanyValviLiaRequirement(
    val id: FenraBexId,
    val title: String,
    val publishedUrl: String,
    val minAnnualIncome: Int?,
    val maxAnnualIncome: Int?,
    val isRecommended: Boolean
)
