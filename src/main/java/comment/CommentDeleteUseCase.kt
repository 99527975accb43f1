/*
 * Deletes a comment through the post API and then updates local Realm data for it, reporting
 * completion as a single Unit value.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.CommentId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class CommentDeleteUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<CommentId, Unit> {

    override fun execute(commentId: CommentId): Single<Unit> {
        // The local update runs only after the remote call completes; on a remote error it is
        // skipped and the error reaches the Single. It goes through execute, not
        // executeTransaction.
        return apiProvider.create(apiProvider.apiClass).deletePostLike(commentId.rawValue)
            .doOnComplete {
                realmManager.execute(PostUpdateOrderAction(commentId.rawValue))
            }
            .toSingleDefault(Unit)
    }
}
