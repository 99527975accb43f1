/*
 * Changes a post's publicity on the server and then re-syncs that post through
 * CommentsSyncUseCase, so local data follows the new setting.
 */
package comment

import android.content.Context
import app.api.ApiBuilder
import app.api.PostApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import app.feed.post.CurrentSubCardAddPostType
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

class PostPublishUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PostApi>,
    private val realmManager: LiveRealm,
    private val getPostUseCase: CommentsSyncUseCase
) : ThreeParamUseCase<Context, String, CurrentSubCardAddPostType, Unit> {
    override fun execute(
        context: Context,
        postId: String,
        postPublicity: CurrentSubCardAddPostType
    ): Single<Unit> {
        // andThen subscribes to the sync only after the publicity update completes, and the result
        // is the sync's own Single. If the update fails, the sync never runs. The raw string id is
        // wrapped in PostId for the sync.
        return apiProvider.create(apiProvider.apiClass).updatePostPublicity(
            postId = postId,
            publicity = postPublicity.value
        ).andThen(getPostUseCase.execute(PostId(postId)))
    }
}
