package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.feed.mapper.RealmCommentStorageHolder
import app.feed.mapper.RemoveCommentTransaction
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Deletes one of my comments on the server, then removes it from the stored post.
 */
class DeleteCommentUseCase(
    private val useCaseDispatcher: UseCaseExecutor,
    private val postsApiProvider: ApiBuilder<PostApi>,
    private val realmCommentRepository: RealmCommentStorageHolder,
) : TwoParamUseCase<PostId, CommentId, Unit> {

    override val dispatcher: UseCaseExecutor get() = useCaseDispatcher

    override fun singleFor(t1: PostId, t2: CommentId): Single<Unit> {
        // The local comment is removed only after the server call completes.
        return postsApiProvider.create(postsApiProvider.errorHandler)
            .deleteComment(t1.rawValue, t2.rawValue)
            .doOnComplete { realmCommentRepository.realmManager.executeTransaction(RemoveCommentTransaction(t1, t2)) }
            .toSingleDefault(Unit)
    }
}
