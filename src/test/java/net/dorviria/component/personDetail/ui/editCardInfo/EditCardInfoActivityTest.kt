package net.dorviria.component.personDetail.ui.editCardInfo

import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import career.model.AuthAction
import career.model.ProfileScope
import net.dorviria.R
import testing.signInAndStart
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import testing.waitFor
import testing.waitUntil
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.startedFrom
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.dorviria.ui.editCard.CardImageRotateActivity
import android.graphics.drawable.BitmapDrawable
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import org.robolectric.annotation.GraphicsMode
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class EditCardInfoActivityTest : WithBackend() {
    @Test
    fun editedFriendCardFieldsAreSentAndReadBack() {
        val intent = friendCardEditIntent()
        val edit = Robolectric.buildActivity(EditCardInfoActivity::class.java, intent).setup().get()
        val name = edit.findViewById<EditText>(R.id.card_name_edit)
        waitFor("the card's fields") { name.text.toString().takeIf { it == "Jiro Suzuki" } }
        edit.findViewById<EditText>(R.id.card_title_edit).setText("Senior Lead")
        waitFor("the edit stored") { edit.editingCardInfoStore.value.getOrNull()?.title?.takeIf { it == "Senior Lead" } }
        shadowOf(edit).clickMenuItem(R.id.menu_done)

        waitFor("the screen closed") { edit.isFinishing.takeIf { it } }
        synchronized(backend) { assertEquals("Senior Lead", backend.people[1101L]!!["title"].asText()) }
        // Read back: the friend card as the app loads it again.
        val again = Robolectric.buildActivity(EditCardInfoActivity::class.java, intent).setup().get()
        val title = again.findViewById<EditText>(R.id.card_title_edit)
        waitFor("the stored title") { title.text.toString().takeIf { it == "Senior Lead" } }
    }

    /** The screen rotated before the card's info has loaded (onSaveInstanceState read the empty store) stays, and shows the card. */
    @Test
    fun rotatingBeforeTheCardLoadsStillShowsTheCard() {
        val intent = friendCardEditIntent()
        // the card's info is read on io: held there until the screen has been rotated
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val controller = Robolectric.buildActivity(EditCardInfoActivity::class.java, intent).setup()
            controller.recreate()
            RxJavaPlugins.setIoSchedulerHandler(null)
            io.triggerActions()
            val name = controller.get().findViewById<EditText>(R.id.card_name_edit)
            waitFor("the card's fields") { name.text.toString().takeIf { it == "Jiro Suzuki" } }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    /** The card image menu's "rotate front" opens the rotate screen, and the turn it is done with reaches the backend. */
    @Test
    fun rotatingTheFrontImageSendsTheTurn() {
        val intent = friendCardEditIntent()
        val edit = Robolectric.buildActivity(EditCardInfoActivity::class.java, intent).setup().get()
        waitFor("the card's fields") { edit.editingCardInfoStore.value.getOrNull() }
        edit.rotateButton.performClick()
        val menu = waitFor("the card image menu") { (edit.supportFragmentManager.findFragmentByTag("DIALOG_KEY_TAP_IMAGE") as? DialogFragment)?.dialog as? AlertDialog }
        menu.listView.performItemClick(menu.listView, 1, 1)
        val rotateIntent = startedFrom(edit, CardImageRotateActivity::class.java)
        assertNotNull("the manifest declares the rotate screen", RuntimeEnvironment.getApplication().packageManager.resolveActivity(rotateIntent, 0))
        val rotate = Robolectric.buildActivity(CardImageRotateActivity::class.java, rotateIntent).setup().get()
        rotate.findViewById<View>(R.id.rotate_right_button).performClick()
        rotate.findViewById<View>(R.id.done_button).performClick()
        waitFor("the rotate screen closes") { rotate.isFinishing.takeIf { it } }
        synchronized(backend) { assertEquals(90, backend.people[1101L]!!["front_rotation"].asInt()) }
    }

    /** The card image menu's "Show full screen" opens the viewer on the card, fitted, for a scanned card and for a user's card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the viewer decodes the card images
    fun showFullScreenShowsTheCardImage() {
        for ((person, card) in listOf(1101L to 2101L, 1102L to 2102L)) {
            val edit = Robolectric.buildActivity(EditCardInfoActivity::class.java, friendCardEditIntent(person, card, person == 1101L)).setup().get()
            waitFor("the card's fields") { edit.editingCardInfoStore.value.getOrNull() }
            edit.rotateButton.performClick()
            val menu = waitFor("the card image menu") { (edit.supportFragmentManager.findFragmentByTag("DIALOG_KEY_TAP_IMAGE") as? DialogFragment)?.dialog as? AlertDialog }
            menu.listView.performItemClick(menu.listView, 0, 0)
            val viewer = Robolectric.buildActivity(ScaleCardImageActivity::class.java, startedFrom(edit, ScaleCardImageActivity::class.java)).setup().get()
            waitFor("the card's front") { (viewer.frontImageView.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.width > 1 } }
            waitUntil("both faces fitted to the screen") { viewer.frontImageView.minimumScale != 1f && viewer.backImageView.minimumScale != 1f }
            val front = viewer.frontImageView
            val shown = android.graphics.RectF(front.drawable.bounds).also { front.imageMatrix.mapRect(it) }
            assertTrue("the card drawn whole on the screen, across its width or height: $shown in ${front.width}x${front.height}",
                shown.left >= -1 && shown.top >= -1 && shown.right <= front.width + 1 && shown.bottom <= front.height + 1 &&
                    maxOf(shown.width() / front.width, shown.height() / front.height) > 0.9f)
        }
    }

    /**
     * Signs in (unless [signIn] is false) and opens the friend card of [personId] (Jiro Suzuki's by default), which loads
     * the card into the local store first, as before the menu's edit; returns the Intent that the menu's edit opens the
     * card's editor with.
     */
    private fun friendCardEditIntent(personId: Long = 1101, cardId: Long = 2101, signIn: Boolean = true): android.content.Intent {
        if (signIn) signInAndStart()
        val context = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(FriendCardDetailActivity::class.java,
            FriendCardDetailActivity.createIntent(context, PersonId(personId), NotificationType.NONE, null)).setup().get()
        waitFor("the friend card") { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount.takeIf { it > 0 } }
        return EditCardInfoActivity.createIntent(context, CardId(cardId), ProfileScope.FRIEND, AuthAction.NONE)
    }
}
