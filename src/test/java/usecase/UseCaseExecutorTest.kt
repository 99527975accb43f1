/*
 * Checks that a use case started through subscribe, whose request the mock server answers with
 * HTTP 500, shows up on UseCaseExecutor's event stream first as an executed event and later as an
 * error event for that same use case. By then it must no longer be among the executor's running
 * use cases.
 */
package usecase

import android.app.Application
import android.os.Looper
import app.api.MeApi
import app.profile.TalneNixStatusSetter
import app.publishing.TalneNixStatusesRepositoryImpl
import observable.store.SingleBuffer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.policy.PublicityStatus
import testing.apiOf
import testing.withServer

/** A use case run with subscribe whose request fails reaches the executor's error event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCaseExecutorTest {

    @Test
    fun failedSubscribeIsPublishedAsErrorEvent() {
        withServer(MockResponse().setResponseCode(500).setBody("{}")) { server ->
            val api = server.apiOf(MeApi::class.java)
            val executor = UseCaseExecutor(SingleBuffer())
            val setter = TalneNixStatusSetter(executor, api, TalneNixStatusesRepositoryImpl())
            val events = executor.events.test()

            setter.subscribe(PublicityStatus.LINKED_USER)

            // The error event comes only after the failed request returns. Idling the main looper
            // every 20 ms for up to 5 seconds lets posted results run, and the loop ends early
            // once an error event is seen.
            val deadline = System.currentTimeMillis() + 5000
            while (events.values().none { it is UseCase.UseCaseEvent.ErrorEvent } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(events.values().first() is UseCase.UseCaseEvent.ExecutedEvent)
            assertTrue(events.values().any { it is UseCase.UseCaseEvent.ErrorEvent && it.useCase === setter })
            assertTrue(setter !in executor.runningUseCases)
        }
    }
}
