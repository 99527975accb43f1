package net.dorviria.component.personDetail.ui.friend

import android.widget.TextView
import android.content.DialogInterface
import android.os.Looper
import android.widget.DatePicker
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.personState
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment
import app.persondetail.PersonAction
import net.dorviria.R
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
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

    @Test
    fun theExchangeDateRowOpensItsEditorAndTheNewDateReachesTheBackend() {
        signInAndStart()
        val intent = FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), NotificationType.NONE, null)
        val activity = Robolectric.buildActivity(FriendCardDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.card_list)
        val row = waitFor("the exchange date row") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<FriendCardDetailViewHolder.ExchangeDate>().firstOrNull()
                ?: null.also { list.scrollBy(0, list.height / 2) }
        }
        row.dateText.performClick()
        val editor = waitFor("the date editor") { activity.supportFragmentManager.fragments.filterIsInstance<PersonDetailEditExchangeDateFragment>().firstOrNull() }
        val dialog = editor.dialog as AlertDialog
        dialog.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(2024, 2, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the new date at the backend") { backend.personState.exchangeDates[1001L to 1101L] == "2024-03-15" }
    }

    @Test
    fun deleteFromTheMenuRemovesTheContactAndClosesTheScreen() {
        signInAndStart()
        val intent = FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(1101), NotificationType.NONE, null)
        val activity = Robolectric.buildActivity(FriendCardDetailActivity::class.java, intent).setup().get()

        waitFor("the friend card stored") { activity.findViewById<TextView>(R.id.action_bar_title).text.toString().takeIf { it == "Jiro Suzuki" } }

        activity.findViewById<ImageView>(R.id.action_bar_icon).performClick()
        val menu = waitFor("menu") {
            activity.supportFragmentManager.fragments.filterIsInstance<FriendCardDetailMenuFragment>().firstOrNull()
                ?.takeIf { PersonAction.DELETE in it.friendCardDetailMenuItemsStore.value }
        }
        menu.onDialogClicked(null, null, menu.friendCardDetailMenuItemsStore.value.indexOf(PersonAction.DELETE), false)
        val delete = waitFor("delete confirmation") {
            activity.supportFragmentManager.fragments.filterIsInstance<PersonDetailDeleteCardFragment>().firstOrNull()
        }
        delete.onDialogClicked(null, null, DialogInterface.BUTTON_POSITIVE, false)

        waitFor("screen closed") { activity.isFinishing.takeIf { it } }
        waitFor("the contact removed in the backend") { (1101L !in backend.user(TARO_MAIL)!!.contacts).takeIf { it } }
    }
}
