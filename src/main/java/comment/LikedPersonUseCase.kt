/*
 * Requests the post's likes and hands each response, together with this use case and the post id,
 * to SettingsBinder before the response is discarded.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.binding.SettingsBinder
import app.feed.mapper.RealmPersonStorageHolder
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/** Loads the people who liked a post and saves them into Realm against that post. */
class LikedPersonUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PostApi>,
    val likedPersonRepository: RealmPersonStorageHolder,
) : ParamUseCase<PostId, Unit> {

    /**
     * The Single yields Unit only after the request stream completes. A request error fails it,
     * and no later responses are handled.
     */
    override fun execute(postId: PostId): Single<Unit> =
        apiProvider.create(apiProvider.apiClass).listPostLikes(postId.rawValue)
            .doOnNext(SettingsBinder(1, this, postId))
            .ignoreElements()
            .toSingleDefault(Unit)
}
