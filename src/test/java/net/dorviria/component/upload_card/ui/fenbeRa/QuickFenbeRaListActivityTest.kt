package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import app.api.OcrResultService
import app.capture.CaptureSettings
import app.injection3.AppComponent
import backend.cards
import image.FrontImageUploader
import net.dorviria.R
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
 * F2: the quick scan's review list (QuickFenbeRaListActivity, opened by QuickScanFragment with a plain Intent when the
 * shooting ends). The list shows the OCR-uploaded cards (Task2 rows) that FrontImageUploader writes; the camera is a
 * device, so two made-up card images are OCR-uploaded through it first.
 */
@RunWith(RobolectricTestRunner::class)
class QuickFenbeRaListActivityTest : WithBackend() {

    private fun captureBatch(component: AppComponent, count: Int) {
        val context = RuntimeEnvironment.getApplication()
        val uploader = FrontImageUploader(component.useCaseExecutor.get(),
            ApiBuilder(component.createApiClientBuilder(), OcrResultService::class.java, component.errorHandlerProvider.get()),
            component.liveRealm.get(), CaptureSettings(component.countryDependentSettingsProvider.get()))
        repeat(count) { n ->
            val bitmap = Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888)
            val image = File(context.filesDir, "quick-card-$n.jpg").apply {
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            uploader.uploadImage(image.path, bitmap, true).blockingGet()
        }
    }

    private fun openList(): Pair<QuickFenbeRaListActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuickFenbeRaListActivity::class.java)
        val list = Robolectric.buildActivity(QuickFenbeRaListActivity::class.java, intent).setup().get()
        return list to list.findViewById(R.id.quick_scanned_card_list)
    }

    @Test
    fun aCapturedBatchIsReviewedEditedAndSent() {
        val component = signIn()
        captureBatch(component, 2)
        val (list, recycler) = openList()

        // the settings row, then one row per captured card
        val cardsAdapter = (recycler.adapter as ConcatAdapter).adapters[0]
        waitUntil("two card rows") { cardsAdapter.itemCount == 3 }

        // a row opens the card's detail
        recycler.scrollToPosition(1)
        waitFor("the first card row") { recycler.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.card_item).performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(FenbeRaDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(FenbeRaDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(false, detail.isFinishing)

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
        assertEquals(setOf("quick-card-0.jpg", "quick-card-1.jpg"), sent.map { it["front_image[data_multipart]"]?.asText() }.toSet())
        sent.forEach {
            assertEquals(it.toString(), true, it.has("memos[][text]"))
            assertEquals("Met at the Tokyo fair", it["memos[][text]"].asText())
            assertEquals(true, it["contact[contact_datetime_from]"].asText().startsWith("2026-03-10"))
        }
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
}
