package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.feed.mapper.PostTransaction
import app.feed.mapper.RealmPersonStorageHolder
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Loads one post from the server into Realm, then its comments through [PostFetchUseCase]. The
 * comments are fetched only after the post is stored; a failed post request skips them.
 */
class CommentsSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PostApi>,
    private val postFetchUseCase: PostFetchUseCase,
    private val postStorage: RealmPersonStorageHolder,
) : ParamUseCase<PostId, Unit> {

    override fun execute(postId: PostId): Single<Unit> =
        apiProvider.create(apiProvider.apiClass).getPost(postId.rawValue)
            .doOnNext { postStorage.realmManager.executeTransaction(PostTransaction(it, 0)) }
            .ignoreElements()
            .andThen(postFetchUseCase.execute(postId))
}
