/*
 * Drives the card history screen. Two tests add a past-job card to the backend user before syncing
 * and wait for the eight rows the history then has. They create and bind that card's row through
 * the fragment's adapter, open its menu and answer the option fragment's dialogs through
 * onDialogClicked. Deleting must leave four rows and only card 2001 in the backend. Setting the
 * card as current must change its job_status to current_job. The third test opens the profile-card
 * camera from the add-card row and switches from auto to manual capture and back.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.taltatia.TaltaTiaAction
import career.ui.state.CareerListEvent
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.waitUntil
import testing.waitFor
import testing.startedFrom
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureFragment
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class TaltaTiaActivityTest : WithBackend() {
    @Test
    fun deletingAPastCardRemovesItFromTheBackendAndTheHistory() {
        val taro = backend.user(TARO_MAIL)!!
        synchronized(backend) {
            // Adding a past_job card before signInAndSync puts it into the history the app loads;
            // card_id 2901 is how its row is found below.
            taro.cards += backend.mapper.createObjectNode().put("card_id", 2901).put("full_name", "Taro Yamada")
                .put("company_name", "Old Works Ltd.").put("job_status", "past_job")
        }
        signInAndSync()
        // MyPage opens the history with a plain Intent
        val intent = Intent(RuntimeEnvironment.getApplication(), TaltaTiaActivity::class.java)
        val activity = Robolectric.buildActivity(TaltaTiaActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaltaTiaFragment>().single()
        // current section (header, card, space), past section (footer, header, card, space), add-card row
        waitUntil("history rows") { fragment.adapter.itemCount == 8 }
        val store = fragment.adapter.store
        // Only non-draggable content rows are kept, and single fails unless exactly one of them
        // has card id 2901.
        val past = (0 until store.size).map { store[it] }.filterIsInstance<CareerListEvent.ContentItem.NonDraggableContent>()
            .single { it.taltaTiaItem.cardId.value == 2901L }
        // the row as the list shows it: its holder created and bound by the screen's adapter
        val recycler = activity.findViewById<RecyclerView>(R.id.history_list)
        val position = (0 until store.size).first { store[it] == past }
        // The adapter creates and binds the holder directly instead of laying out the
        // RecyclerView, so no measure pass is needed; the cast fails if the row's view type is not
        // non-draggable content.
        val holder = fragment.adapter.onCreateViewHolder(recycler, fragment.adapter.getItemViewType(position))
            as MyPageTaltaTiaViewHolder.CareerContent.NonDraggable
        fragment.adapter.onBindViewHolder(holder, position)
        holder.menuButton.performClick()
        // Idling the main looper lets the work posted by the menu click show the option fragment
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val option = activity.supportFragmentManager.fragments.filterIsInstance<TaltaTiaOptionFragment>().single()
        // The menu answer is the index of DELETE_CARD in the option fragment's own menu list, so
        // the test does not depend on the menu's order.
        option.onDialogClicked("DIALOG_KEY_MENU", null, option.taltaTiaMenu.indexOf(TaltaTiaAction.DELETE_CARD), false)
        shadowOf(Looper.getMainLooper()).idle()
        option.onDialogClicked("DIALOG_KEY_DELETE_CONFIRM", null, DialogInterface.BUTTON_POSITIVE, false)
        // Eight rows minus the past section's footer, header, card and space leaves four: the
        // current section's three rows plus the add-card row.
        waitUntil("history without the deleted card") { fragment.adapter.itemCount == 4 }
        assertEquals(listOf(2001L), synchronized(backend) { taro.cards.map { it["card_id"].asLong() } })
    }

    /** The history's add-card row (its holder as the list lays it out) opens the profile-card camera. */
    @Test
    fun addCardRowOpensTheProfileCardCamera() {
        signInAndSync()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(TaltaTiaActivity::class.java, Intent(app, TaltaTiaActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaltaTiaFragment>().single()
        val recycler = activity.findViewById<RecyclerView>(R.id.history_list)
        // This wait makes sure the history has loaded before the add-card row is searched for; the
        // search below throws if no AddCard item exists.
        waitUntil("my card in the history") { (0 until fragment.adapter.store.size).any { fragment.adapter.store[it] is CareerListEvent.ContentItem } }
        val position = (0 until fragment.adapter.store.size).first { fragment.adapter.store[it] is CareerListEvent.AddCard }
        // Scrolling brings the position into the layout, and waitFor retries until
        // findViewHolderForAdapterPosition returns a holder that casts to AddCard.
        recycler.scrollToPosition(position)
        val addCard = waitFor("the add-card row") { recycler.findViewHolderForAdapterPosition(position) as? MyPageTaltaTiaViewHolder.AddCard }
        addCard.addCardView.performClick()
        val camera = Robolectric.buildActivity(ProfileCardCameraActivity::class.java, startedFrom(activity, ProfileCardCameraActivity::class.java)).setup().get()
        // The fragment counts only once it is resumed, so the mode button is tapped on a live
        // fragment.
        val auto = waitFor("the card camera's auto capture") { camera.supportFragmentManager.fragments.filterIsInstance<AutoDetectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // its mode button switches to manual capture, and the manual screen's own mode button back (shot modes need a camera)
        fun tapModeButton(fragment: androidx.fragment.app.Fragment) {
            val button = fragment.requireView().findViewById<View>(R.id.changeCaptureModeButton)
            waitUntil("the mode button enabled") { button.isShown && button.isEnabled }
            button.performClick()
        }
        tapModeButton(auto)
        val manual = waitFor("the manual capture") { camera.supportFragmentManager.fragments.filterIsInstance<ManualCaptureFragment>().firstOrNull()?.takeIf { it.isResumed } }
        tapModeButton(manual)
        waitFor("the auto capture again") { camera.supportFragmentManager.fragments.filterIsInstance<AutoDetectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** A past card set as a current one from its menu: the new job status reaches the backend. */
    @Test
    fun settingAPastCardAsCurrentReachesTheBackend() {
        val taro = backend.user(TARO_MAIL)!!
        // The node is kept in a local variable so the test can poll its job_status later and
        // remove it from the user's cards at the end.
        val past = backend.mapper.createObjectNode().put("card_id", 2902).put("full_name", "Taro Yamada")
            .put("company_name", "First Works Ltd.").put("job_status", "past_job")
        synchronized(backend) { taro.cards += past }
        signInAndSync()
        val activity = Robolectric.buildActivity(TaltaTiaActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TaltaTiaActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TaltaTiaFragment>().single()
        waitUntil("history rows") { fragment.adapter.itemCount == 8 }
        val store = fragment.adapter.store
        // The safe cast and calls skip rows that are not non-draggable content, and first() throws
        // if no row has card id 2902.
        val position = (0 until store.size).first { (store[it] as? CareerListEvent.ContentItem.NonDraggableContent)?.taltaTiaItem?.cardId?.value == 2902L }
        val holder = fragment.adapter.onCreateViewHolder(activity.findViewById(R.id.history_list), fragment.adapter.getItemViewType(position))
            as MyPageTaltaTiaViewHolder.CareerContent.NonDraggable
        fragment.adapter.onBindViewHolder(holder, position)
        holder.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val option = activity.supportFragmentManager.fragments.filterIsInstance<TaltaTiaOptionFragment>().single()
        // CHANGE_TO_SUB_CARD is chosen by its index in the menu, and no confirm dialog is answered
        // in this case.
        option.onDialogClicked("DIALOG_KEY_MENU", null, option.taltaTiaMenu.indexOf(TaltaTiaAction.CHANGE_TO_SUB_CARD), false)
        // The poll reads the node held in past, so it passes only when the backend changes that
        // very node's job_status.
        waitUntil("the card is a current one in the backend") { synchronized(backend) { past["job_status"].asText() } == "current_job" }
        // the other case counts the history's rows
        synchronized(backend) { taro.cards.remove(past) }
    }
}
