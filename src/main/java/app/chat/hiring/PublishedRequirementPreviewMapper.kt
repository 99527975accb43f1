package app.chat.hiring

import jc.q_2
import mc.h_2
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class PublishedRequirementPreviewMapper(
        val owner: FenraBexPreviewFunction,
        val fenraBexUrl: PublishedRequirementUrl
) : h_2<Unit, q_2<LoadFenraBexWithUrlUseCase.Result>> {

    /**
     * The Unit input is ignored. The load depends only on the URL fixed at construction, through
     * the owner's use case.
     */
    override fun apply(t: Unit): q_2<LoadFenraBexWithUrlUseCase.Result> {
        return owner.loadFenraBexWithUrlUseCase.load(fenraBexUrl)
    }
}
