/*
 * Opens DravaTorDetailActivity for a report id through OnAirIntentFactory and checks the screen
 * against the backend's events state. The first test follows watch_video_button to a dialog that
 * shows the video URL. It registers an activity that can resolve ACTION_VIEW for that URL and
 * presses enter. It then expects the backend to record this user among the report's video watchers
 * and the activity to start a view intent with that URL. The second test opens an id for which the
 * description must fall back to the common connection-error text.
 */
package net.dorviria.component.onair.ui.report

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.eventsState
import feedtype.FeedType
import net.dorviria.R
import net.dorviria.domain.onAir.report.DravaTorId
import onair.intents.OnAirIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class DravaTorDetailActivityTest : WithBackend() {
    @Test
    fun reportIsShownAndWatchingItsVideoIsRecordedAndOpensTheVideo() {
        signInAndSync()
        val intent = OnAirIntentFactory(RuntimeEnvironment.getApplication()).createDravaTorIntent(DravaTorId(8501), FeedType.FeedFeedType)
        val activity = Robolectric.buildActivity(DravaTorDetailActivity::class.java, intent).setup().get()

        waitUntil("the report is shown") { activity.findViewById<TextView>(R.id.report_title_text).text.toString() == "Sales Leaders Meetup 2024 report" }
        // The watch dialog is looked up by tag on every poll because it appears only after the
        // click has been handled.
        activity.findViewById<android.view.View>(R.id.watch_video_button).performClick()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("DIALOG_TAG_WATCH_VIDEO") as DialogFragment? }
        waitUntil("the watch dialog shows the video URL") {
            dialog()?.dialog?.findViewById<TextView>(R.id.viewing_url_text)?.text?.toString() == "https://events.example/reports/8501/video"
        }
        // A browser is installed to open the video.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://events.example/reports/8501/video")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } },
        )
        // Enter is pressed only after the resolve info is registered, so the package manager can
        // resolve the view intent that the screen then starts.
        dialog()!!.dialog!!.findViewById<android.view.View>(R.id.enter_button).performClick()

        val me = backend.user(TARO_MAIL)!!.personId
        // orEmpty turns a report with no watcher entry yet into an empty collection, so the poll
        // returns false instead of failing on null.
        waitUntil("the stand-in records the viewer") { synchronized(backend) { backend.eventsState.videoWatchers[8501L].orEmpty().contains(me) } }
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        waitUntil("the video is opened") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://events.example/reports/8501/video", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aMissingReportShowsTheFailureText() {
        signInAndSync()
        val intent = OnAirIntentFactory(RuntimeEnvironment.getApplication()).createDravaTorIntent(DravaTorId(8599), FeedType.FeedFeedType)
        val activity = Robolectric.buildActivity(DravaTorDetailActivity::class.java, intent).setup().get()
        // The failure text must be exactly the common connection-error string, not merely any
        // non-empty description.
        waitUntil("the failure text") {
            activity.findViewById<TextView>(R.id.report_description_text).text.toString() == activity.getString(R.string.common_connection_error_message)
        }
    }
}
