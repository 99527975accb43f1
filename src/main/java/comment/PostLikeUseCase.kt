/*
 * Sends a post advisory request for a post and turns its completion into a Unit Single, without
 * touching local storage.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PostLikeUseCase(
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<PostId, Unit> {

    override fun execute(postId: PostId): Single<Unit> {
        // Because of toSingleDefault, any completion emits Unit, and a request error is passed to
        // the subscriber unchanged.
        return apiProvider.create(apiProvider.apiClass)
            .createPostAdvisory(
                postId = postId.rawValue,
                kind = 1
            )
            .toSingleDefault(Unit)
    }
}
