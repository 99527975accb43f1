/*
 * Checks that a user whose shown card is a manual entry gets the profile-card alert row on my
 * page, and that tapping the row opens the profile card camera. The condition is put into the
 * backend profile before sign-in, so the profile data the app loads carries it.
 */
package net.dorviria.component.myPage.ui

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.main.intents.MainIntentFactory
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.domain.main.MainTab
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.WithBackend
import testing.signInAndStart
import testing.startedFrom
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MyPageProfileCardAlertTest : WithBackend() {
    /** A user whose shown card is a manually entered one (display card condition 7) gets the profile-card alert row (a data-binding row); tapping it opens the profile card camera. */
    @Test
    fun manualProfileCardShowsTheAlertRow() {
        // Changed under the backend's lock and before sign-in, so the profile that sign-in fetches
        // already includes condition 7.
        synchronized(backend) { backend.user(TARO_MAIL)!!.profile.putArray("display_card_conditions").add(7) }
        signInAndStart()
        val app = RuntimeEnvironment.getApplication()
        // Grants the camera permission up front, so the camera activity is the one expected to
        // start after the tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = MainIntentFactory(app).newLoginIntent(MainTab.MyPage, false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val page = waitFor("my page is shown") { main.supportFragmentManager.fragments.firstOrNull { it is MyPageFragment && it.isResumed } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        // Polls for up to 90, the longest wait in this file, because the alert row comes after the
        // profile loads. Only the rows attached to the list are searched, so the alert row has to
        // be among the laid-out children.
        val alert = waitFor("the profile card alert row", 90) {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MyPageListItemViewHolder.ProfileCardAlert>().firstOrNull()
        }
        alert.itemView.performClick()
        // Asserts that main started ProfileCardCameraActivity.
        startedFrom(main, ProfileCardCameraActivity::class.java)
    }
}
