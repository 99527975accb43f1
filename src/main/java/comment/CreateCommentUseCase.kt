/*
 * Posts a new comment with its mentions to the server, stores the returned comment against the
 * post locally, and reduces the response to a single Unit.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import app.cardimage.toFormData
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class CreateCommentUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor
) : TwoParamUseCase<PostId, MentionableMessage, Unit> {

    override fun singleFor(postId: PostId, mentionableMessage: MentionableMessage): Single<Unit> {
        // The message text comes from toString and the mentions are sent as form data. Each
        // emitted response is stored by PostActionConsumer before it is mapped to Unit, and
        // singleOrError fails unless exactly one response arrives.
        return apiProvider.create(apiProvider.apiClass).createComment(
            postId.rawValue,
            mentionableMessage.toString(),
            toFormData(mentionableMessage.getMentions())
        ).doOnNext(PostActionConsumer(realmManager, postId))
            .map(PostJsonToUnitMapper)
            .singleOrError()
    }
}
