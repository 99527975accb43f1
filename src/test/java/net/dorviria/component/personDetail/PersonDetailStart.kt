package net.dorviria.component.personDetail

import android.os.Looper
import net.dorviria.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.signIn

/** Idles the main looper until [get] answers (background Rx and coroutine work), for up to 20 s. */
fun <T> waitFor(what: String, get: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Signs in the seed user and goes through the launcher, which loads the user status before it opens the main screen. */
fun signInAndStart() {
    signIn()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitFor("the launcher's next screen") { shadowOf(splash).nextStartedActivity }
}
