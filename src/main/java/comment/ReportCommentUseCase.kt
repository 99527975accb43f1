package comment

import app.api.ApiBuilder
import app.api.PostApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Reports a comment as spam: a comment advisory of the same kind PostLikeUseCase sends for a post.
 */
class ReportCommentUseCase(
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<PostId, CommentId, Unit> {

    override fun singleFor(t1: PostId, t2: CommentId): Single<Unit> {
        return apiProvider.create(apiProvider.errorHandler)
            .createCommentAdvisory(postId = t1.rawValue, commentId = t2.rawValue, kind = 1)
            .toSingleDefault(Unit)
    }

    /** Starts the report through the executor, the form OthersCommentOptionFragment calls. */
    operator fun get(postId: PostId, commentId: CommentId): Disposable = subscribe(postId, commentId)
}
