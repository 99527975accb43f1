/*
 * Runs PostLikeUseCase against a local server that answers with an empty JSON object, and inspects
 * the one request it records.
 */
package comment

import android.app.Application
import app.api.PostApi
import net.dorviria.domain.post.PostId
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.apiOf
import testing.ok
import testing.withServer
import usecase.UseCaseExecutor

/** Liking a post sends the post's advisory with kind 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostLikeUseCaseTest {

    @Test
    fun likeSendsAdvisoryOfKindOne() {
        withServer(ok("{}")) { server ->
            val api = server.apiOf(PostApi::class.java)
            val useCase = PostLikeUseCase(api, UseCaseExecutor(SingleBuffer()))

            // blockingGet lets the call finish before the server's request is taken.
            useCase.execute(PostId("42")).blockingGet()

            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("/posts/42/advisories.json", request.path)
            // The body is just the kind field, and the post id travels only in the path.
            assertEquals("kind=1", request.body.readUtf8())
        }
    }
}
