package net.dorviria.component.personDetail.ui.friend

import android.widget.TextView
import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageView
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
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class FriendCardDetailActivityTest : WithBackend() {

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
