/*
 * Declares a use case that maps a published requirement URL to a Result pairing a CompanyId with a
 * FenraBexId.
 */
package net.dorviria.domain.usecase.hiring

import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import usecase.ParamUseCase

interface LoadFenraBexWithUrlUseCase : ParamUseCase<PublishedRequirementUrl, LoadFenraBexWithUrlUseCase.Result> {
    data class Result(
        val companyId: CompanyId,
        val fenraBexId: FenraBexId
    )

    /**
     * NotFound is a single object, so every throw reuses one instance and its stack trace from
     * creation.
     */
    object NotFound : Exception()
}
