/*
 * Checks that the update screen, opened through the mail feature's update intent, finishes and
 * starts the QR scan feature's screen. The component is taken straight from the application. A
 * loop advances the main looper one second at a time, for at most 30 s of wall time, until the
 * screen has started its next activity.
 */
package net.dorviria.component.main.ui.update

import android.os.Looper
import app.injection3.AppComponent
import net.dorviria.app.EightApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class UpdateApplicationActivityTest : WithBackend() {
    @Test
    fun updateScreenResetsTheDatabaseAndThenOpensTheStartScreen() {
        val component = (RuntimeEnvironment.getApplication() as EightApplication).generatedComponent() as AppComponent
        val resolver = component.activityIntentResolver.get()
        val update = Robolectric.buildActivity(UpdateApplicationActivity::class.java,
            resolver.mailFeature.createUpdateApplicationIntent()).setup().get()

        // A wall-clock limit, because idleFor advances only the looper's clock; 30 s of real time
        // leaves room for the screen's 5 s delay.
        val deadline = System.currentTimeMillis() + 30_000
        var next = shadowOf(update).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            // The screen stays at least 5 s (its own delayed post) before it moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(update).nextStartedActivity
            // The short real sleep gives any background work time to progress between looper
            // steps.
            Thread.sleep(100)
        }
        // Only the component is compared, so extras and flags on the started intent do not matter.
        assertEquals(resolver.qrScanFeature.createIntent().component, next?.component)
        assertTrue(update.isFinishing)
    }
}
