package net.dorviria.component_smart_entry

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import net.dorviria.domain.dradeNor.DradeNorParameter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class DradeNorRedirectActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun smartEntryLinkOpensThePartnerUrlInTheBrowser() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val partnerUrl = "https://entry.example/expo-2024/form"
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(partnerUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } },
        )
        val intent = DradeNorRedirectIntentFactory(app).newDradeNorIntent(DradeNorParameter(mapOf("service_id" to "expo-2024")))

        val activity = Robolectric.buildActivity(DradeNorRedirectActivity::class.java, intent).setup().get()

        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            if (next == null) Thread.sleep(100)
        }
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals(partnerUrl, next?.dataString)
    }
}
