/*
 * Loads a post's comments from the server, saves each response in a Realm transaction tied to the
 * post id, and reports only completion.
 */
package comment

import app.api.ApiBuilder
import app.api.PostApi
import com.fasterxml.jackson.databind.JsonNode
import app.feed.mapper.RealmCommentStorageHolder
import app.feed.mapper.SavePostCommentsTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PostFetchUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PostApi>,
    private val commentRepository: RealmCommentStorageHolder
) : ParamUseCase<PostId, Unit> {

    /**
     * single(Unit) emits Unit when the stream is empty and fails when more than one response
     * arrives.
     */
    override fun execute(arg: PostId): Single<Unit> =
        apiProvider.create(apiProvider.apiClass).listComments(arg.rawValue)
            .doOnNext {
                // Saving happens inside doOnNext, so it finishes before the value moves
                // downstream, and a failure in the transaction becomes an error of the Single.
                commentRepository.realmManager.executeTransaction(
                    SavePostCommentsTransaction(
                        comments = it,
                        postId = arg
                    )
                )
            }
            .map(CommentJsonToUnitMapper)
            .single(Unit)


    /**
     * Drops the saved comment JSON so that callers see only Unit.
     */
    private object CommentJsonToUnitMapper : Function<JsonNode, Unit> {
        override fun apply(it: JsonNode) = Unit
    }
}
