/*
 * Checks that the privacy policy row on the About screen starts a VIEW intent for the policy URL.
 * The test runs under an application that hands dagger-android an injector which does nothing,
 * with no backend and no sign-in. It registers a browser for that URL first.
 */
package net.dorviria.component.myPage.ui.settings

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings > About: the privacy policy row opens the policy page in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingAboutEightActivityTest.NoInjectionApp::class)
class SettingAboutEightActivityTest {

    /** The screen injects nothing; the application only has to hand dagger-android an injector. */
    class NoInjectionApp : Application(), HasAndroidInjector {
        /**
         * An injector whose inject does nothing, so the activity's injection succeeds without any
         * bindings.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { }
    }

    @Test
    fun privacyRowOpensPrivacyPolicy() {
        val app = RuntimeEnvironment.getApplication()
        val url = app.getString(R.string.url_privacy)
        // Registers a browser for the exact VIEW intent of the policy URL, so the package manager
        // resolves the intent to an activity.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser)

        // Built with no intent, because the screen needs no extras.
        val activity = Robolectric.buildActivity(SettingAboutEightActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.about_privacy_row).performClick()

        // The intent the row click recorded; its action and data must be VIEW and the policy URL.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
    }
}
