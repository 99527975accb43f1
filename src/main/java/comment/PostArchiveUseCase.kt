/*
 * Archives a post through the post API, then runs PostEventEmitter to update the local copy,
 * completing with Unit.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PostArchiveUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<PostId, Unit> {

    override fun execute(postId: PostId): Single<Unit> {
        // PostEventEmitter runs only after the remote call completes; if the call fails, local
        // data is left as it was.
        return apiProvider.create(apiProvider.apiClass).deletePostLike(postId.rawValue)
            .doOnComplete(PostEventEmitter(realmManager, postId))
            .toSingleDefault(Unit)
    }
}
