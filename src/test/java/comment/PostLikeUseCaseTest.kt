package comment

import android.app.Application
import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.PostApi
import net.dorviria.domain.post.PostId
import observable.store.SingleBuffer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import usecase.UseCaseExecutor

/** Liking a post sends the post's advisory with kind 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostLikeUseCaseTest {

    @Test
    fun likeSendsAdvisoryOfKindOne() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
        server.start()
        try {
            val errors = object : ErrorHandler {
                override fun onError(error: Throwable) {}
            }
            val api = ApiBuilder(Retrofit.Builder().baseUrl(server.url("/")), PostApi::class.java, errors)
            val useCase = PostLikeUseCase(api, UseCaseExecutor(SingleBuffer()))

            useCase.execute(PostId("42")).blockingGet()

            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("/posts/42/advisories.json", request.path)
            assertEquals("kind=1", request.body.readUtf8())
        } finally {
            server.shutdown()
        }
    }
}
