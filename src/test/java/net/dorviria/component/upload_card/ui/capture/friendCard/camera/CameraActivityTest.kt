/*
 * Follows a scan from the main screen's camera tab to the quick review list and then to the
 * sequential mode, inside a Robolectric run against the test backend. After sign-in, MainActivity
 * is built and its camera tab clicked, and the intent it starts must resolve in the manifest
 * before CameraActivity is built from it. The camera's actual capture is skipped: a two-card shot
 * is given straight to the view model of the resumed QuickScanFragment. The review activity is
 * then built from the intent the camera starts, and the test checks its card rows. Last, the
 * camera's bottom bar switches to DalvaLorFragment.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.camera

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.AutoTakePictureResult
import app.main.intents.MainIntentFactory
import app.segmentation.Point
import app.segmentation.Region
import app.segmentation.SegmentationResult
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanViewModel
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.signInAndStart
import testing.startedFrom
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest : WithBackend() {
    /**
     * The main screen's "Scan" opens the friend-card camera in quick mode; a shot of two cards reaches the review
     * list (the camera is a device and the stand-in detector finds no card, so the shot is handed on as the camera's
     * callback hands it to the quick scan); the sequential mode opens from the camera's bottom bar.
     */
    @Test
    fun scanOpensTheCameraAndATwoCardShotReachesTheReviewList() {
        signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted before any activity is built, so CameraActivity starts
        // with it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainIntentFactory(app).newLoginIntent(MainTab.MyPage, false, null)).setup().get()
        main.findViewById<View>(R.id.bottomtab_camera).performClick()
        val scan = startedFrom(main, CameraActivity::class.java)
        assertNotNull("the manifest declares the camera", app.packageManager.resolveActivity(scan, 0))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, scan).setup().get()
        // takeIf yields null until the fragment is resumed, so waitFor keeps polling until then.
        val quick = waitFor("the quick scan") { camera.supportFragmentManager.fragments.filterIsInstance<QuickScanFragment>().firstOrNull()?.takeIf { it.isResumed } }

        // Card n spans y 100+500n to 500+500n: card 0 covers 100–500 and card 1 covers 600–1000,
        // both at x 100–900, so they lie apart inside the 1000 by 1200 frame given below.
        val cards = List(2) { n -> Region(listOf(Point(100, 100 + 500 * n), Point(900, 100 + 500 * n), Point(900, 500 + 500 * n), Point(100, 500 + 500 * n))) }
        // With the fragment as owner, ViewModelProvider returns the same instance the fragment
        // uses, so this result takes the fragment's own path; there is one bitmap per region.
        ViewModelProvider(quick)[QuickScanViewModel::class.java]
            .setPictureResult(AutoTakePictureResult(List(2) { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888) }, SegmentationResult(1000, 1200, cards)))
        val review = Robolectric.buildActivity(QuickFenbeRaListActivity::class.java, startedFrom(camera, QuickFenbeRaListActivity::class.java)).setup().get()
        val list = review.findViewById<RecyclerView>(R.id.quick_scanned_card_list)
        // the settings row, then one row per card of the shot
        val cardRows = (list.adapter as ConcatAdapter).adapters[0]
        waitUntil("both cards in the review list") { cardRows.itemCount == 3 }
        // A row far enough down may not be laid out yet, so the list is scrolled first, and the
        // view holder for position 2 stays null until it is bound.
        list.scrollToPosition(2)
        waitFor("the second card's row") { list.findViewHolderForAdapterPosition(2) }

        camera.findViewById<View>(R.id.bottom_navigation).findViewById<View>(R.id.sequential_scan).performClick()
        waitFor("the sequential scan") { camera.supportFragmentManager.fragments.filterIsInstance<DalvaLorFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }
}
