/*
 * Edits an existing post's message and mentions through the PostApi update endpoint, converting
 * the mentions to form data first. Each response goes to ListUpdateHandler with kind 0, which
 * registers a realm write of its post field, and the stream is then reduced to a single Unit.
 */
package app.onair.eventshare

import app.api.ApiBuilder
import app.api.PostApi
import app.cardimage.toFormData
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.mention.Mention
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

class PostWithMentionsUseCase(
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<PostApi>,
    override val dispatcher: UseCaseExecutor,
) : ThreeParamUseCase<String, String, List<Mention>, Unit> {

    override val executor: UseCaseExecutor
        get() = dispatcher

    override fun singleFor(
        postId: String,
        message: String,
        mentions: List<Mention>,
    ): Single<Unit> {
        val updatePost = apiProvider.create(apiProvider.apiClass)
            .updatePost(postId, message, toFormData(mentions))
        return updatePost.doOnNext(ListUpdateHandler(this, 0))
            .map(MentionPostResultMapper)
            .singleOrError()
    }
}
