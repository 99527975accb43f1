/*
 * Drives the link-request comment screen under Robolectric and checks what the backend records in
 * its link-request map, which is keyed by a pair of the sender's id (1001 for the signed-in user)
 * and the target person's id. sendRequest signs in and opens the person page so the profile loads.
 * It then starts EditLinkRequestCommentActivity with the person id extra, types the comment and
 * taps send. Cases read backend state only inside synchronized(backend), because the app's
 * requests land on other threads. The backend keeps its state between cases, so a case may find a
 * request an earlier one left.
 */
package net.dorviria.component.personDetail.ui.request.comment

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import enums.UserRelation
import app.memo2.PersonLinkRequester
import app.ui.personintent.PersonDetailIntentFactory
import backend.personState
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import testing.TARO_MAIL
import testing.signInAndStart
import net.dorviria.component.personDetail.ui.person.PersonDetailActivity
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import testing.waitFor
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import option.NoneOption
import option.Some
import result.ResultId
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EditLinkRequestCommentActivityTest : WithBackend() {
    /** Opens the person's page (which fetches the profile, open to requests from all users), then sends [comment]. */
    private fun sendRequest(personId: Long, comment: String, beforeSending: () -> Unit = {}): EditLinkRequestCommentActivity {
        signInAndStart()
        val context = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(PersonDetailActivity::class.java,
            PersonDetailIntentFactory(context).personDetailIntent(PersonId(personId))).setup().get()
        // waitFor polls until its block returns non-null, so this blocks until
        // PersonDetailActivity has started its next screen. Only after that do beforeSending and
        // the comment screen run.
        waitFor("the profile") { shadowOf(router).nextStartedActivity }
        // Runs after the profile is loaded and before the request is sent. This lets a case change
        // backend state the app has already read, as the already-linked case does.
        beforeSending()

        // As the open link request menu's comment item starts it.
        val intent = Intent(context, EditLinkRequestCommentActivity::class.java).putExtra("RECEIVE_KEY_PERSON_ID", PersonId(personId))
        val activity = Robolectric.buildActivity(EditLinkRequestCommentActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.request_comment).text = comment
        activity.findViewById<android.view.View>(R.id.send_request).performClick()
        // The block yields true or null, so the wait ends on either outcome: the screen finishing,
        // or an AlertDialogFragment being shown. Each case then asserts the backend state to tell
        // which outcome it expects.
        waitFor("the request sent") {
            (activity.isFinishing || activity.supportFragmentManager.fragments.any { it is AlertDialogFragment }).takeIf { it }
        }
        return activity
    }

    @Test
    fun commentedLinkRequestReachesTheBackend() {
        // Someone Taro does not know.
        sendRequest(1103, "We met at the expo.")
        // The !! fails the case at once if no request was recorded for the pair.
        val form = synchronized(backend) { backend.personState.linkRequests[1001L to 1103L]!! }
        assertEquals("We met at the expo.", form["message"])
        // Form values are strings, so the reason is compared as the string "4".
        assertEquals("4", form["reason"])
    }

    @Test
    fun requestToSomeoneAlreadyLinkedCountsAsSent() {
        // Linked on the server after Taro's sync: the backend answers 400 (error_code 920, already linked), which the app takes as done.
        sendRequest(1104, "Hello again.") { synchronized(backend) { backend.user(TARO_MAIL)!!.contacts.add(1104L) } }
        // No entry for the pair shows that no request was recorded. sendRequest returning shows
        // the 400 answer still let the screen finish or show its dialog.
        synchronized(backend) { assertNull(backend.personState.linkRequests[1001L to 1104L]) }
    }

    /** A request already pending: the page's request button opens the menu, whose send item sends it again and shows the sent dialog. */
    @Test
    @Suppress("DEPRECATION")
    fun sendingFromThePendingRequestMenuShowsTheSentDialog() {
        val component = signInAndStart()
        // Seeding an empty form makes the request pending before the page opens. The resend is
        // later told apart from the seed by its form being non-empty.
        synchronized(backend) { backend.personState.linkRequests[1001L to 1103L] = emptyMap() }
        val intent = component.featureProvider.get().paymentFeature.newPersonIntent(PersonId(1103), UserRelation.EIGHT_USER)
        val page = Robolectric.buildActivity(ProfileCardDetailActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.profile_card_list)
        val fragments = { page.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>() }
        // On each poll, while no menu fragment exists, the header row's action button is clicked
        // again. Once the menu is shown, the poll returns the dialog fragment whose target is that
        // menu.
        val menu = waitFor("the request menu") {
            // the button opens the menu once the profile has loaded the pending request; until then it does nothing
            if (page.supportFragmentManager.fragments.none { it is PersonDetailOpenLinkRequestMenuFragment }) (0 until list.childCount)
                .map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProfileCardDetailViewHolder.Header>().firstOrNull()?.actionButton?.performClick()
            fragments().firstOrNull { it.targetFragment is PersonDetailOpenLinkRequestMenuFragment }
        }
        val items = (menu.dialog as AlertDialog).listView
        // performItemClick needs the item's view, so one is made from the adapter for position 1,
        // the menu's send item.
        items.performItemClick(items.adapter.getView(1, null, items), 1, 0)
        waitFor("the sent dialog") { fragments().firstOrNull { it.arguments?.getInt("title_id") == R.string.people_details_card_date_eightuser_exchange_request_comment_dialog } }
        // A non-empty form proves the resend replaced the empty seed for this pair.
        synchronized(backend) { assertEquals(true, backend.personState.linkRequests[1001L to 1103L]!!.isNotEmpty()) }
    }

    @Test
    fun recommendedLinkRequestSendsItsResultId() {
        signInAndStart()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditLinkRequestCommentActivity::class.java).putExtra("RECEIVE_KEY_PERSON_ID", PersonId(1103))
        val activity = Robolectric.buildActivity(EditLinkRequestCommentActivity::class.java, intent).setup().get()
        // Calls the screen's use case directly with RECOMMEND and a result id, a path
        // sendRequest's UI does not take. The result is polled for below rather than read at once.
        activity.sendLinkRequestUseCase.sendLinkRequest(PersonId(1103), PersonLinkRequester.LinkReason.RECOMMEND, NoneOption, NoneOption, Some(ResultId("r-17")))
        // The stand-in keeps the last request to a person; another case of this class may have sent one before.
        val form = waitFor("the request sent") { synchronized(backend) { backend.personState.linkRequests[1001L to 1103L]?.takeIf { it["reason"] == "2" } } }
        // The poll above accepts only a form whose reason is "2", which skips a request an earlier
        // case left for this pair. The result id is expected under the nested form key
        // recommend[result_id].
        assertEquals("r-17", form["recommend[result_id]"])
    }
}
