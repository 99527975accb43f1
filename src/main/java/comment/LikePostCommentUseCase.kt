package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.model.PostCard
import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.reactivex.rxjava3.core.Single
import io.realm.Realm
import net.dorviria.domain.post.CommentId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Likes one comment: the server first, then each stored copy of the comment that was not liked
 * yet becomes liked and has one like more (the counterpart of CommentDeleteUseCase).
 */
class LikePostCommentUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<CommentId, Unit> {

    override fun execute(commentId: CommentId): Single<Unit> {
        return apiProvider.create(apiProvider.apiClass).createPostLike(commentId.rawValue)
            .doOnComplete { realmManager.execute(CommentLikedAction(commentId.rawValue)) }
            .toSingleDefault(Unit)
    }

    private class CommentLikedAction(private val commentId: String) : (RealmEntityStore, Realm) -> Unit {
        override fun invoke(store: RealmEntityStore, realm: Realm) {
            realm.executeTransaction {
                realm.where(PostCard::class.java).equalTo("cardId", commentId).findAll().forEach { comment ->
                    if (!comment.hidden) {
                        comment.hidden = true
                        comment.position += 1
                    }
                }
            }
        }
    }
}
