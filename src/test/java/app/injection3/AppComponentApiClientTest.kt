/*
 * A local backend is started before each test and shut down after it, and the component's real
 * profile client is called against it twice: once with no stored account, and once after the OAuth
 * login's access token is saved in EightNewAccountManager. The broadcast count across both calls
 * shows that the re-auth broadcast came only from the refused call.
 */
package app.injection3

import android.app.Application
import app.api.ApiBuilder
import app.api.OAuthService
import backend.BackendStandIn
import net.dorviria.datasource.account.EightNewAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app component's API client: it calls the API named by the environment, signs each request
 * with the signed-in user's token, and a request the server refuses asks the app to sign in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentApiClientTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.shutdown()
    }

    @Test
    fun signedInRequestsCarryTheTokenAndRefusedOnesAskToSignInAgain() {
        val application = RuntimeEnvironment.getApplication()
        val component = testAppComponent(application)

        // No account is saved yet, so this request carries no token and is expected to fail.
        val refused = component.profileApiBuilder().create().getProfile(true).test()
        refused.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        refused.assertError(Throwable::class.java)
        assertEquals("net.dorviria.RE_AUTH", shadowOf(application).broadcastIntents.single().action)

        // Built from the component's own client builder and error handler, so the login reaches
        // the same backend as the profile calls.
        val oauth = ApiBuilder(component.createApiClientBuilder(), OAuthService::class.java, component.errorHandlerProvider.get()).create()
        val config = component.getEnvironmentConfiguration()
        val tokens = oauth.login("taro.yamada@example.com", "secret-pass-1", null, config.oAuthId, config.oAuthKey, "password").blockingGet()
        EightNewAccountManager.getInstance(application).saveAccount("taro.yamada@example.com", tokens["access_token"].asText(), "secret-pass-1")

        val profile = component.profileApiBuilder().create().getProfile(true).blockingFirst()
        assertEquals("Taro Yamada", profile["profile"]["full_name"].asText())
        // Still one broadcast, so the signed-in request added none.
        assertEquals(1, shadowOf(application).broadcastIntents.size)
    }
}
