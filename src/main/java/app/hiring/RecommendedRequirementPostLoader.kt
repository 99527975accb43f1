package app.hiring

import app.api.ApiBuilder
import app.api.HiringApi
import io.reactivex.rxjava3.schedulers.Schedulers
import fenrabex.relatedemployees.RelatedEmployeesChecker
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import app.fenrabex.repository.RealmManagerHolder as RecommendedPostRepository
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class RecommendedRequirementPostLoader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<HiringApi>,
    val repository: RelatedEmployeesChecker,
    val recommendedFenraBexPostRepository: RecommendedPostRepository,
) : TwoParamUseCase<PostId, List<FenraBexId>, Unit> {
    override fun singleFor(postId: PostId, fenraBexIds: List<FenraBexId>): Single<Unit> {
        val ids = Single.fromCallable(RequirementIdsCallable(fenraBexIds, this)).subscribeOn(Schedulers.io())
        // The full fenraBexIds list goes to the loader, not only the computed ids. The
        // filter checks every given id against the repository.
        return ids.flatMap(RequirementsByIdsLoader(this, postId, fenraBexIds))
    }
}
