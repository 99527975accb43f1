/*
 * Exercises the friend card page in Robolectric against the shared backend. Each test opens the
 * page through openFriendCard, which signs in first, and then uses one control: the exchange date
 * row, the delete menu, the phone icon, the invite button or the memo sheet. Most tests poll with
 * waitFor or waitUntil until the asynchronous result shows up in the fragments, the views or the
 * backend state. Because views are only found once laid out, several tests scroll, or measure and
 * lay out the list or root themselves, inside the poll.
 */
package net.dorviria.component.personDetail.ui.friend

import android.widget.TextView
import android.content.DialogInterface
import android.os.Looper
import android.widget.DatePicker
import android.widget.Button
import android.widget.ImageView
import android.view.View
import backend.contactsArea
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.personState
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import app.persondetail.PersonAction
import net.dorviria.R
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class FriendCardDetailActivityTest : WithBackend() {

    /** Signs in and starts the app, then opens the friend card page of [person] with the Intent the app builds for it. */
    private fun openFriendCard(person: Long): FriendCardDetailActivity {
        signInAndStart()
        // The notification type is NONE and the last argument is null.
        val intent = FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(person), NotificationType.NONE, null)
        return Robolectric.buildActivity(FriendCardDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theExchangeDateRowOpensItsEditorAndTheNewDateReachesTheBackend() {
        val activity = openFriendCard(1101)
        val list = activity.findViewById<RecyclerView>(R.id.card_list)
        // Only attached children are checked. When none is the ExchangeDate holder, the list
        // scrolls down by half its height and yields null, so the next poll looks at newly bound
        // rows.
        val row = waitFor("the exchange date row") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<FriendCardDetailViewHolder.ExchangeDate>().firstOrNull()
                ?: null.also { list.scrollBy(0, list.height / 2) }
        }
        row.dateText.performClick()
        val editor = waitFor("the date editor") { activity.supportFragmentManager.fragments.filterIsInstance<PersonDetailEditExchangeDateFragment>().firstOrNull() }
        val dialog = editor.dialog as AlertDialog
        // DatePicker months are zero-based, so the month argument here is one less than the month
        // in the expected backend string.
        dialog.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(2024, 2, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend keys the date by the pair (1001, 1101) and stores it as local midnight with
        // a +0900 offset.
        waitUntil("the new date at the backend") { synchronized(backend) { backend.personState.exchangeDates[1001L to 1101L] == "2024-03-15T00:00:00+0900" } }
    }

    @Test
    fun deleteFromTheMenuRemovesTheContactAndClosesTheScreen() {
        val activity = openFriendCard(1101)

        // The title is waited for before the menu is opened, so that the menu is built for the
        // loaded card.
        waitFor("the friend card stored") { activity.findViewById<TextView>(R.id.action_bar_title).text.toString().takeIf { it == "Jiro Suzuki" } }

        activity.findViewById<ImageView>(R.id.action_bar_icon).performClick()
        // The menu is only accepted once its item store holds DELETE. An early menu without that
        // item keeps the poll going.
        val menu = waitFor("menu") {
            activity.supportFragmentManager.fragments.filterIsInstance<FriendCardDetailMenuFragment>().firstOrNull()
                ?.takeIf { PersonAction.DELETE in it.friendCardDetailMenuItemsStore.value }
        }
        // The click is simulated by calling onDialogClicked directly, with DELETE's index in the
        // same store as the position.
        menu.onDialogClicked(null, null, menu.friendCardDetailMenuItemsStore.value.indexOf(PersonAction.DELETE), false)
        val delete = waitFor("delete confirmation") {
            activity.supportFragmentManager.fragments.filterIsInstance<PersonDetailDeleteCardFragment>().firstOrNull()
        }
        // The positive-button constant is passed as the position, as a confirm dialog receives it.
        delete.onDialogClicked(null, null, DialogInterface.BUTTON_POSITIVE, false)

        waitFor("screen closed") { activity.isFinishing.takeIf { it } }
        waitFor("the contact removed in the backend") { synchronized(backend) { 1101L !in backend.user(TARO_MAIL)!!.contacts }.takeIf { it } }
    }

    @Test
    fun thePhoneIconListsTheCardsNumbers() {
        // Yuki Mori's card, which I scanned (a friend card), with two numbers.
        synchronized(backend) {
            // Both numbers are written into the person's record before the page opens. The contact
            // is added only if absent, so a rerun does not add it twice.
            backend.people[1104L]!!.put("company_phone_number", "03-1111-2222").put("mobile_phone_number", "090-3333-4444")
            backend.user(TARO_MAIL)!!.contacts.let { if (1104L !in it) it += 1104L }
        }
        val activity = openFriendCard(1104)
        val list = activity.findViewById<RecyclerView>(R.id.card_list)
        val phone = waitFor("the phone icon enabled") {
            // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a 1080x1920
            // frame so that its rows attach and findViewById can reach them.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewById<ImageView>(R.id.phone_icon)?.takeIf { it.isEnabled }
        }

        phone.performClick()
        val menu = waitFor("the phone menu") {
            activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.targetFragment is PhoneMenuFragment }
        }
        // Each menu row is read as its item's toString() text.
        val rows = (menu.dialog as AlertDialog).listView.adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
        assertEquals(2, rows.size)
        // A containment check rather than equality, so a row passes as long as the number appears
        // anywhere in its text.
        assertEquals(listOf(true, true), listOf("03-1111-2222", "090-3333-4444").map { n -> rows.any { n in it } })
    }

    @Test
    fun inviteAsksFirstThenSendsTheInvitation() {
        val activity = openFriendCard(1101)
        val list = activity.findViewById<RecyclerView>(R.id.card_list)
        val invite = waitFor("the invite button") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // isShown is true only if the button and every ancestor are visible.
            list.findViewById<Button>(R.id.invitation_button)?.takeIf { it.isShown && it.isEnabled }
        }

        invite.performClick()
        val confirm = waitFor("the invite confirmation") {
            activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull { it.targetFragment is PersonDetailInviteToEightFragment }
        }
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The invitations are read from the set kept under 1001, and 1101 must be in it. A missing
        // set counts as empty.
        waitUntil("the invitation at the backend") { synchronized(backend) { 1101L in backend.contactsArea.invitations[1001L].orEmpty() } }
    }

    @Test
    fun theMemoSheetHidesBelowTheCard() {
        val activity = openFriendCard(1101)
        waitFor("the friend card") { activity.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount.takeIf { it > 0 } }
        val root = activity.window.decorView
        val sheet = activity.findViewById<View>(R.id.back_drop_content)
        waitUntil("the memo sheet below the screen") {
            // EXACTLY specs at 1080x1920 give the root a fixed size, so the sheet's offset can be
            // compared with its parent's height.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Both the behavior state and the actual position are checked. A HIDDEN state whose
            // view still sits inside the parent would not pass.
            BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_HIDDEN && sheet.top >= (sheet.parent as View).height
        }
    }
}
