/*
 * singleFor picks a pipeline by the target's type. A new share builds the multipart body on the
 * computation scheduler, posts it, persists the response and then drops it. An edit delegates to
 * updatePostUseCase with the raw post id, message and mentions.
 */
package app.onair.eventshare

import app.api.ApiBuilder
import app.api.EventSharePostApi
import app.feed.FeedPostSorter
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.mention.Mention
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * イベントにシェア（投稿）するユースケース
 *
 * - 新規作成の場合はApiで投稿し、結果をフィードのリポジトリに渡す
 * - 編集の場合は message / mentions を編集対象のpostに反映する
 */
class EventSharePostUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<EventSharePostApi>,
    val feedRepository: FeedPostSorter,
    val updatePostUseCase: PostWithMentionsUseCase
    ) : ParamUseCase<EventSharePostUseCase.SendData, Unit> {

    override fun singleFor(data: SendData): Single<Unit> {
        val createPost = when (data.target) {
            // 新規作成時の処理
            is Target.NewCreate -> {
                val body = Single.fromCallable(MentionRequestBuilder(this, data)).subscribeOn(Schedulers.computation())
                val posted = body.flatMap(ApiRequestMapper(this))
                // persistNode runs before the Unit mapping, so subscribers see success only after
                // the response is stored; a throw there fails the Single.
                posted.doOnSuccess(JsonNodeConsumer(this)).map(JsonNodeToUnitMapper)
            }
            // 投稿編集時の処理
            is Target.Edit -> {
                updatePostUseCase.singleFor(data.target.postId.rawValue, data.message, data.mentions)
            }
        }
        return createPost
    }

    /**
     * The message and mentions are sent as given for edits, while new shares drop a message
     * without printable characters.
     */
    data class SendData(
        val target: Target,
        val message: String,
        val mentions: List<Mention>)
}
