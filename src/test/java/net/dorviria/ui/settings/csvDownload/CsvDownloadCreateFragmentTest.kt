/*
 * Opens DirectSettingActivity on its data-download section and checks which fragment it hosts.
 * Each test sets the backend's premium flag first and only then signs in and syncs. The premium
 * test orders the CSV and waits for CsvDownloadUrlFragment to show the URL.
 */
package net.dorviria.ui.settings.csvDownload

import android.widget.TextView
import app.intent.ActivityIntents
import app.settings.SyncSource
import net.dorviria.R
import net.dorviria.ui.settings.DirectSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CsvDownloadCreateFragmentTest : WithBackend() {
    private fun openDataDownload(): DirectSettingActivity = Robolectric.buildActivity(DirectSettingActivity::class.java,
        ActivityIntents(RuntimeEnvironment.getApplication()).createSyncIntent(SyncSource.DATA_DOWNLOAD)).setup().get()

    /** A premium user (the sync after sign-in stores the premium status) orders the CSV of the contacts; once the backend has made it, the download URL is shown. */
    @Test
    fun premiumUserOrdersCsvAndGetsItsUrl() {
        backend.setPremium(TARO_MAIL, true)
        signInAndSync()
        val activity = openDataDownload()
        val create = activity.supportFragmentManager.fragments.single() as CsvDownloadCreateFragment
        val button = create.requireView().findViewById<android.view.View>(R.id.fragment_csv_download_create_button)
        // The order button starts disabled and is clicked only once the loaded downloadable count
        // has enabled it.
        waitUntil("the downloadable count enables the button") { button.isEnabled }
        button.performClick()

        // The URL fragment counts only once its view exists, because the text view is looked up on
        // it next.
        waitUntil("the URL screen") { activity.supportFragmentManager.fragments.any { it is CsvDownloadUrlFragment && it.view != null } }
        val url = activity.supportFragmentManager.fragments.first { it is CsvDownloadUrlFragment }.requireView()
            .findViewById<TextView>(R.id.fragment_csv_download_url_text)
        val user = backend.user(TARO_MAIL)!!
        waitUntil("the URL") { url.text.isNotEmpty() }
        // The expected URL is the backend's endPoint plus /export/files/<eightUserId>.csv.
        assertEquals("${backend.endPoint}/export/files/${user.eightUserId}.csv", url.text.toString())
    }

    /** A user who is not premium gets the premium appeal instead of the CSV order. */
    @Test
    fun nonPremiumUserGetsTheAppeal() {
        backend.setPremium(TARO_MAIL, false)
        signInAndSync()
        val activity = openDataDownload()
        // single() also proves the appeal is the only fragment hosted.
        assertTrue(activity.supportFragmentManager.fragments.single() is CsvDownloadNonPremiumFragment)
    }
}
