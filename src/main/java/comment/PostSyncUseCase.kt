/*
 * Likes a post through the post API, then applies PostUpdateTransaction to the stored post in a
 * Realm transaction, completing with Unit.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import app.feed.mapper.PostUpdateTransaction
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PostSyncUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<PostId, Unit> {

    override fun execute(postId: PostId): Single<Unit> {
        return apiProvider.create(apiProvider.apiClass).createPostLike(postId.rawValue)
            .doOnComplete {
                // This runs only after the like request completes. The transaction builds
                // PostUpdateTransaction with the post id and 1 and calls it at once with the store
                // receiver and the open realm.
                realmManager.executeTransaction { realm -> PostUpdateTransaction(postId, 1)(this, realm) }
            }
            .toSingleDefault(Unit)
    }
}
