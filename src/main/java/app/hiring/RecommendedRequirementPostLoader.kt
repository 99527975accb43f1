package app.hiring

import app.api.ApiBuilder
import app.api.HiringApi
import schedulers.a_2
import fenrabex.relatedemployees.RelatedEmployeesChecker
import jc.q_2
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import post.RecommendedPostRepository
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.i_2
import wc.k_2

class RecommendedRequirementPostLoader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<HiringApi>,
    val repository: RelatedEmployeesChecker,
    val recommendedFenraBexPostRepository: RecommendedPostRepository,
) : TwoParamUseCase<PostId, List<FenraBexId>, Unit> {
    override fun singleFor(postId: PostId, fenraBexIds: List<FenraBexId>): q_2<Unit> {
        val ids = k_2(RequirementIdsCallable(fenraBexIds, this)).l(a_2.c)
        // The full fenraBexIds list goes to the loader, not only the computed ids. The
        // filter checks every given id against the repository.
        return i_2(ids, RequirementsByIdsLoader(this, postId, fenraBexIds))
    }
}
