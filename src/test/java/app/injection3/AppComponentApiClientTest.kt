package app.injection3

import android.app.Application
import app.api.ApiBuilder
import app.api.OAuthService
import backend.BackendStandIn
import dagger.hilt.android.internal.modules.ApplicationContextModule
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

    /** The app component with its modules, as BaseApplication's component supplier builds it. */
    private fun appComponent(application: Application) = AppComponent(
        NegotiationResult(), stability.markerA.StabilityMarkerB(), injection.binders.EmptyBindings(), app.glide.GlideStabilityMarker(),
        app.injection2.InjectionHelper(), app.glide.GlideBindings(), app.placeholder.PlaceholderA(), app.placeholder.PlaceholderC(),
        app.stability2.StabilityMarkerC(), app.misc.MarkerModule(), app.actionlog2.ActionLogHelper(), app.stability2.StabilityMarkerB(),
        app.support.StabilityModule(), app.stability3.StabilityMarkerA(), app.placeholder.PlaceholderB(), app.common.MarkerModule(),
        app.stability2.StabilityMarkerA(), app.actionlog2.ActionLogStability(), app.marker3.MarkerModule(), app.marker3.StabilityMarkerThree(),
        app.marker3.StabilityMarkerTwo(), app.marker3.StabilityMarkerOne(), net.dorviria.stability.StabilityMarker(),
        app.compose.marker2.StabilityMarker(), app.shared.MarkerModule(), stability.markerB.StabilityMarkerC(), app.base.MarkerModule(),
        app.compose.marker.StabilityMarker(), stability.markerA.StabilityMarkerA(), app.stability4.StabilityMarker(), app.extra.MarkerModule(),
        app.stability.StabilityHolder(), app.marker.StabilityMarker(), stability.markerB.StabilityMarkerD(), app.stability3.StabilityMarkerB(),
        app.runtime.MarkerModule(), ApplicationContextModule(application),
    )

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
        val component = appComponent(application)

        val refused = component.profileApiBuilder().create().getProfile(true).test()
        refused.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        refused.assertError(Throwable::class.java)
        assertEquals("net.dorviria.RE_AUTH", shadowOf(application).broadcastIntents.single().action)

        val oauth = ApiBuilder(component.createApiClientBuilder(), OAuthService::class.java, component.errorHandlerProvider.get()).create()
        val config = component.getEnvironmentConfiguration()
        val tokens = oauth.login("taro.yamada@example.com", "eight-pass-1", null, config.oAuthId, config.oAuthKey, "password").blockingGet()
        EightNewAccountManager.getInstance(application).saveAccount("taro.yamada@example.com", tokens["access_token"].asText(), "eight-pass-1")

        val profile = component.profileApiBuilder().create().getProfile(true).blockingFirst()
        assertEquals("Taro Yamada", profile["profile"]["full_name"].asText())
        assertEquals(1, shadowOf(application).broadcastIntents.size)
    }
}
