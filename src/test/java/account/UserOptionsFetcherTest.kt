/*
 * Runs a user-options round trip against a local server that has two queued answers.
 * UserOptionsFetcher reads the first answer as the options, and RawValueRequestSource sends an
 * update that the second answer, an empty object, replies to. Both use cases share one executor
 * and one MeApi, so the server's requests are taken in the order the calls run.
 */
package account

import android.app.Application
import app.api.MeApi
import app.feed.post.CurrentSubCardAddPostType
import app.person2.ProfileVisibility
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import post.option.EightUserOption
import testing.apiOf
import testing.ok
import testing.withServer
import usecase.UseCaseExecutor

/** The user's options are read from the server, and a new request-accept setting is sent back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserOptionsFetcherTest {

    @Test
    fun optionsAreReadAndRequestAcceptTypeIsSent() {
        // Responses are served in queue order: the options JSON answers the GET, and the empty
        // object answers the PUT that follows.
        withServer(ok("{\"eight_user_option\":{\"request_accept_type\":2,\"post_publicity\":1}}"), ok("{}")) { server ->
            val api = server.apiOf(MeApi::class.java)
            val executor = UseCaseExecutor(SingleBuffer())

            val options = UserOptionsFetcher(api, executor).single.blockingGet()
            // Raw values map to enum members here: request_accept_type 2 is read as ONLY_FRIENDS,
            // and post_publicity 1 is read as ALL.
            assertEquals(EightUserOption(ProfileVisibility.ONLY_FRIENDS, CurrentSubCardAddPostType.ALL), options)
            assertEquals("/eight_users/me/options.json", server.takeRequest().path)

            // The use case's result is expected to be the very value passed in, not something
            // parsed from the empty reply.
            val sent = RawValueRequestSource(api, executor).singleFor(ProfileVisibility.ALLOW_ALL_USERS).blockingGet()
            assertEquals(ProfileVisibility.ALLOW_ALL_USERS, sent)
            val put = server.takeRequest()
            assertEquals("PUT", put.method)
            // ALLOW_ALL_USERS goes out as raw value 1, form-encoded, with the brackets of the
            // nested key escaped as %5B and %5D.
            assertEquals("eight_user_option%5Brequest_accept_type%5D=1", put.body.readUtf8())
        }
    }
}
