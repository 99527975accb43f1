package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.SavedStateHandle
import app.camera.AutoTakePictureResult
import app.injection3.AppComponent
import app.injection3.AppViewModelComponent
import app.segmentation.Point
import app.segmentation.Region
import app.segmentation.SegmentationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanEvent
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanViewModel
import backend.cards
import net.dorviria.R
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.signIn
import testing.waitFor
import testing.waitUntil
import java.io.File

/**
 * The quick scan's review list (QuickFenbeRaListActivity, opened by QuickScanFragment with a plain Intent when the
 * shooting ends). The list shows the OCR results (Task2 rows) of the cards the quick scan's view model saved and
 * uploaded; the camera is a device, so the view model gets a made-up shot of the cards, as QuickScanFragment hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class QuickFenbeRaListActivityTest : WithBackend() {

    /** Captures [count] cards in one shot and ends the shooting; gives the saved card images' paths. */
    private fun captureBatch(component: AppComponent, count: Int): List<String> {
        val viewModel = AppViewModelComponent(component, null, SavedStateHandle(), null)
            .hiltViewModelMap[QuickScanViewModel::class.java]!!.get() as QuickScanViewModel
        val cards = List(count) { n -> Region(listOf(Point(100, 100 + 500 * n), Point(900, 100 + 500 * n), Point(900, 500 + 500 * n), Point(100, 500 + 500 * n))) }
        val shot = AutoTakePictureResult(List(count) { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888) }, SegmentationResult(1000, 600 * count, cards))
        val events = mutableListOf<QuickScanEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        viewModel.setPictureResult(shot)
        val captured = waitFor("the captured cards") { events.filterIsInstance<QuickScanEvent.ShowCardConvergenceAnimation>().firstOrNull() }
        // the cards' gathering animation ends: the screen opens the list
        viewModel.onCardAnimationFinished()
        waitUntil("the shooting ends") { QuickScanEvent.Finished in events }
        collecting.cancel()
        return captured.animatedCards.map { it.imageFilePath }
    }

    private fun openList(): Pair<QuickFenbeRaListActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuickFenbeRaListActivity::class.java)
        val list = Robolectric.buildActivity(QuickFenbeRaListActivity::class.java, intent).setup().get()
        return list to list.findViewById(R.id.quick_scanned_card_list)
    }

    @Test
    fun aCapturedBatchIsReviewedEditedAndSent() {
        val component = signIn()
        val images = captureBatch(component, 2).map { File(it).name }.toSet()
        val (list, recycler) = openList()

        // the settings row, then one row per captured card
        val cardsAdapter = (recycler.adapter as ConcatAdapter).adapters[0]
        waitUntil("two card rows") { cardsAdapter.itemCount == 3 }

        // a row opens the card's detail
        recycler.scrollToPosition(1)
        waitFor("the first card row") { recycler.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.card_item).performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(FenbeRaDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(FenbeRaDetailActivity::class.java, detailIntent).setup()
        assertEquals(false, detail.get().isFinishing)
        // back to the list
        detail.pause().stop().destroy()

        // the exchange date picked on the list (DatePickerDialog's month counts from 0)
        list.onDatePickerDialogClicked("", Bundle().apply { putInt("year", 2026); putInt("month", 2); putInt("day", 10) }, 0)
        // the memo draft: the settings row's memo area opens the memo editor
        recycler.scrollToPosition(0)
        val settings = waitFor("the settings row") { recycler.findViewHolderForAdapterPosition(0) }.itemView
        settings.findViewById<View>(R.id.memo_area).performClick()
        val memoIntent = shadowOf(list).nextStartedActivity
        val memo = Robolectric.buildActivity(MemoDraftEditActivity::class.java, memoIntent).setup().get()
        memo.findViewById<EditText>(R.id.memo_edit).setText("Met at the Tokyo fair")
        shadowOf(memo).clickMenuItem(R.id.done)
        waitUntil("the memo editor closes") { memo.isFinishing }
        waitUntil("the list shows the memo") {
            settings.findViewById<TextView>(R.id.memo_description).text.toString() == "Met at the Tokyo fair"
        }

        // send: both cards go to the stand-in with the memo and the exchange date
        list.findViewById<View>(R.id.register_card_button).performClick()
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        // polled without running the main looper: the stand-in's RealmResults drop the sent rows at once, while the
        // list's change notice is still queued there (a device's main-thread Realm changes both on the looper)
        val deadline = System.currentTimeMillis() + 20_000
        var sent = emptyList<com.fasterxml.jackson.databind.JsonNode>()
        while (sent.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            sent = synchronized(backend) { backend.cards.friendCards[taroId]?.map { it["sent"] } ?: emptyList() }
        }
        assertEquals(2, sent.size)
        // each card is sent with its scanned image
        assertEquals(images, sent.map { it["front_image[data_multipart]"]?.asText() }.toSet())
        sent.forEach {
            assertEquals(it.toString(), true, it.has("memos[][text]"))
            assertEquals("Met at the Tokyo fair", it["memos[][text]"].asText())
            assertEquals(true, it["contact[contact_datetime_from]"].asText().startsWith("2026-03-10"))
        }
    }

    /** A card's row opens its detail: the card's scan and the fields read off it (the stand-in reads none, so its text is given here). */
    @Test
    fun aScannedCardsDetailShowsItsImageAndItsFields() {
        val component = signIn()
        captureBatch(component, 1)
        val (list, recycler) = openList()
        waitUntil("the card row") { (recycler.adapter as ConcatAdapter).adapters[0].itemCount == 2 }
        recycler.scrollToPosition(1)
        val row = waitFor("the card row") { recycler.findViewHolderForAdapterPosition(1) }.itemView
        component.liveRealm.get().executeTransaction { realm ->
            realm.where(Task2::class.java).findFirst()!!.apply { title = "Hanako Sato"; description = "Sato Trading" }
        }
        row.findViewById<View>(R.id.card_item).performClick()
        val detail = Robolectric.buildActivity(FenbeRaDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        waitUntil("the card's scan") { detail.findViewById<ImageView>(R.id.card_image).drawable is BitmapDrawable }
        val rows = detail.findViewById<RecyclerView>(R.id.list)
        waitUntil("the card's fields") { rows.childCount == 2 }
        assertEquals(listOf("Hanako Sato", "Sato Trading"), (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.message).text.toString() })
    }

    @Test
    fun aNonPremiumUserIsRefusedTheMemoPhoto() {
        val component = signIn()
        captureBatch(component, 1)
        val (list, recycler) = openList()
        waitUntil("the settings row") { recycler.findViewHolderForAdapterPosition(0) != null }
        val images = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.image_memo_candidate_list)
        waitUntil("the image memo row") { images.findViewHolderForAdapterPosition(0) != null }

        // the memo photo's attach row: a non-premium user gets the premium appeal, not the camera
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PremiumPromoteActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        list.supportFragmentManager.executePendingTransactions()
        assertNull(list.supportFragmentManager.fragments.firstOrNull { it is TakeMemoDraftPhotoFragment })
    }

    private fun shownDialog(list: QuickFenbeRaListActivity): AlertDialog = waitFor("the delete-all confirmation") {
        list.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.takeIf { it.isShowing } as AlertDialog?
    }

    @Test
    fun backDiscardsTheCapturedBatchOnlyOnceConfirmed() {
        val component = signIn()
        captureBatch(component, 1)
        val (list, recycler) = openList()
        val cardsAdapter = (recycler.adapter as ConcatAdapter).adapters[0]
        waitUntil("the card row") { cardsAdapter.itemCount == 2 }
        val storedCards = { component.liveRealm.get().read { it.where(Task2::class.java).count() } }

        // back asks first: cancelling keeps the list and its card
        list.onBackPressedDispatcher.onBackPressed()
        shownDialog(list).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, list.isFinishing)
        assertEquals(1L, storedCards())

        // confirming deletes the captured card and closes the list
        list.onBackPressedDispatcher.onBackPressed()
        shownDialog(list).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the list closes") { list.isFinishing }
        assertEquals(0L, storedCards())
    }
}
