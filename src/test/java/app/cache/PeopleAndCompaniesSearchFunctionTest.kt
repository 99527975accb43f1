/*
 * Drives the network search through PeopleAndCompaniesSearchFunction against a local server that
 * answers 500 every time. A JsonSink that discards whatever it gets stands behind
 * NetworkSearchUseCase. The stream is awaited for up to 20 seconds. It is then checked for an
 * error with no values and for the number of requests the server saw.
 */
package app.cache

import android.app.Application
import app.api.NetworkSearchApi
import app.sync5.JsonSink
import com.fasterxml.jackson.databind.JsonNode
import java.util.concurrent.TimeUnit
import observable.store.SingleBuffer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.apiOf
import testing.withServer
import usecase.UseCaseExecutor

/** The people and companies search that the search screen sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleAndCompaniesSearchFunctionTest {

    /** A search that the server keeps failing is asked three times more, then ends in its error. */
    @Test
    fun aFailingSearchEndsInItsErrorAfterThreeRetries() {
        // Ten queued failures are more than the four requests expected, so no request finds the
        // queue empty.
        withServer(*Array(10) { MockResponse().setResponseCode(500) }) { server ->
            val sink = object : JsonSink {
                override fun accept(node: JsonNode) {}
                override fun clear() {}
            }
            val useCase = NetworkSearchUseCase(UseCaseExecutor(SingleBuffer()), sink, server.apiOf(NetworkSearchApi::class.java))

            val search = PeopleAndCompaniesSearchFunction("Taro", useCase, true).apply(Unit).test()

            // The 20-second wait bounds the test if the retries never end.
            search.awaitDone(20, TimeUnit.SECONDS).assertNoValues().assertError(Throwable::class.java)
            // One first request plus three retries gives the count of 4.
            assertEquals(4, server.requestCount)
        }
    }
}
