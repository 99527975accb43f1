package testing

import android.os.Looper
import app.background.ProfileSyncUseCase
import app.injection3.AppComponent
import net.dorviria.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs in ([signIn]), then lets the launcher run the start (its user status sync keeps the person id) and
 * loads my profile into the local store as the app's profile sync does. Returns the app component.
 */
fun signInAndStart(): AppComponent {
    val component = signIn()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil("the launcher opens the next screen") { shadowOf(splash).nextStartedActivity != null }
    ProfileSyncUseCase(component.profileRepositoryProvider.get(), component.profileCacheProvider.get(), component.profileApi())
        .loadProfile(null).test().also { loaded -> waitUntil("my profile is loaded") { loaded.values().isNotEmpty() } }
    return component
}

/** Idles the main looper until [check] holds, for up to 20 s (work on background threads goes on meanwhile). */
fun waitUntil(what: String, check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(100)
    }
    throw AssertionError("timed out: $what")
}
