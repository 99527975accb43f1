/*
 * Signs in, registers a fake browser for the partner URL in Robolectric's package manager, then
 * starts the redirect activity with only a service id. It expects an ACTION_VIEW intent for the
 * partner URL, so the redirect flow must resolve that URL from the id.
 */
package net.dorviria.component_smart_entry

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import net.dorviria.domain.dradeNor.DradeNorParameter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.WithBackend
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class DradeNorRedirectActivityTest : WithBackend() {
    @Test
    fun smartEntryLinkOpensThePartnerUrlInTheBrowser() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val partnerUrl = "https://entry.example/expo-2024/form"
        // Registers a matching activity so that a lookup for this view intent finds a handler, as
        // a browser would on a device.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(partnerUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } },
        )
        val intent = DradeNorRedirectIntentFactory(app).newDradeNorIntent(DradeNorParameter(mapOf("service_id" to "expo-2024")))

        val activity = Robolectric.buildActivity(DradeNorRedirectActivity::class.java, intent).setup().get()

        // Polled because the redirect may happen after setup returns; nextStartedActivity stays
        // null until something is started.
        val next = waitFor("the partner page") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(partnerUrl, next.dataString)
    }
}
