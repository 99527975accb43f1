/*
 * Runs TalneNixStatusSetter against a local server that answers with an empty JSON object, using a
 * MeApi client built for that server and a fresh TalneNixStatusesRepositoryImpl. After the
 * blocking call, the recorded request shows what was sent, and the repository's map keyed by
 * ProfileItemKey shows the local copy.
 */
package app.profile

import android.app.Application
import app.api.MeApi
import app.publishing.TalneNixStatusesRepositoryImpl
import observable.store.SingleBuffer
import option.Some
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import testing.apiOf
import testing.ok
import testing.withServer
import usecase.UseCaseExecutor

/** Setting the post publicity sends it to the server and then stores it locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalneNixStatusSetterTest {

    @Test
    fun sentPostPublicityIsStoredLocally() {
        withServer(ok("{}")) { server ->
            val api = server.apiOf(MeApi::class.java)
            val repository = TalneNixStatusesRepositoryImpl()
            val setter = TalneNixStatusSetter(UseCaseExecutor(SingleBuffer()), api, repository)

            setter.execute(PublicityStatus.LINKED_USER).blockingGet()

            val request = server.takeRequest()
            assertEquals("/eight_users/me/options.json", request.path)
            assertTrue(request.body.readUtf8().contains("post_publicity"))
            // The POST entry is expected as Some, so an entry that was never stored would fail
            // this check.
            assertEquals(Some(PublicityStatus.LINKED_USER), repository.statusByItemKey[ProfileItemKey.POST])
        }
    }
}
