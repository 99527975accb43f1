/*
 * Drives EventDetailActivity under Robolectric against the backend that WithBackend supplies, and
 * checks both what the screen shows and what reaches that backend's state. Every test signs in
 * first. The two tests that expect a loaded event also run fullSync, while the not-found test does
 * not. The open helper builds the intent through OnAirIntentFactory and runs the activity through
 * setup, so it is already resumed before any check polls its views.
 */
package net.dorviria.component.onair.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.postsState
import com.google.android.material.button.MaterialButton
import net.dorviria.R
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import onair.intents.OnAirIntentFactory
import onair4.ChannelType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.fullSync
import testing.signIn
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EventDetailActivityTest : WithBackend() {
    /**
     * viewType defaults to Default. Passing ShowEventEnded carries a tag name that the event-ended
     * dialog is expected to show. ChannelType.NoChannel is fixed for every call.
     */
    private fun open(id: Long, viewType: EventDetailViewType = EventDetailViewType.Default) = Robolectric.buildActivity(
        EventDetailActivity::class.java,
        OnAirIntentFactory(RuntimeEnvironment.getApplication())
            .createEventDetailIntent(OnAirEventId(id), viewType, ChannelType.NoChannel),
    ).setup().get()

    @Test
    fun eventIsShownAndRemindAndLikeReachTheBackend() {
        signIn()
        fullSync()
        val activity = open(8001)
        // The screen fills in asynchronously, so each check polls with waitUntil instead of
        // reading the view once.
        waitUntil("the title is shown") { activity.findViewById<TextView>(R.id.title).text.toString() == "Sales Leaders Meetup 2027" }
        waitUntil("the participant is listed") { activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount > 0 }

        val me = backend.user(TARO_MAIL)!!.personId
        // The read is made under the backend's lock so that it does not interleave with other code
        // that locks the backend. getValue throws if the event is absent.
        val event = { synchronized(backend) { backend.postsState.events.getValue(8001L) } }
        val button = { id: Int -> activity.findViewById<View>(R.id.button_area).findViewById<MaterialButton>(id) }
        button(R.id.remind_button).performClick()
        // The like click is made only after the remind click has reached the backend, so the two
        // requests never run at once.
        waitUntil("the stand-in has me as a participant") { me in event().participants }
        button(R.id.like_button).performClick()
        waitUntil("the stand-in has my like") { me in event().likers }
        // The ?. calls make a momentarily missing button fail the poll instead of throwing.
        waitUntil("the like button shows liked") {
            button(R.id.like_button)?.text?.toString() == activity.getString(R.string.on_air_event_detail_liked)
        }
    }

    @Test
    fun eventTheBackendDoesNotKnowShowsTheNotFoundMessage() {
        signIn()
        val activity = open(8999)
        // The check passes once a fragment with this tag exists.
        waitUntil("the not-found dialog is shown") { activity.supportFragmentManager.findFragmentByTag("DIALOG_EVENT_NOT_FOUND") != null }
    }

    @Test
    fun eventOpenedFromTheEndedNoticeShowsTheTagMadeForItsParticipants() {
        signIn()
        fullSync()
        val activity = open(8001, EventDetailViewType.ShowEventEnded("Meetup 2027 attendees"))
        // waitFor yields the block's first non-null value, here the dialog of the first
        // EventEndedDialogFragment, so the next check can use it directly.
        val dialog = waitFor("the event-ended dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<EventEndedDialogFragment>().firstOrNull()?.dialog
        }
        waitUntil("its title names the tag") { dialog.findViewById<TextView>(R.id.dialog_title).text.contains("Meetup 2027 attendees") }
    }
}
