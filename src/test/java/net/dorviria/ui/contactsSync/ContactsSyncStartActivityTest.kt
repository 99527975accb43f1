/*
 * Starts the sync-start activity with the sync-all intent, once for a premium user and once for a
 * non-premium user, with the status set on the backend before sign-in. The premium case must
 * finish with RESULT_OK, turn on automatic sync for the app's account and authority, and leave one
 * sync request whose extras carry the sync type. The other case must cancel, with no automatic
 * sync and no requests. The authority is read from the app's sync adapter XML, so the checks
 * follow whatever that file declares.
 */
package net.dorviria.ui.contactsSync

import android.app.Activity
import android.content.ContentResolver
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import testing.TARO_MAIL
import testing.signInAndStart
import testing.WithBackend

/** Turning the phone-book sync on asks the sync framework for a full sync; the sync is for premium users only. */
@RunWith(RobolectricTestRunner::class)
class ContactsSyncStartActivityTest : WithBackend() {
    private val app get() = RuntimeEnvironment.getApplication()
    /** The authority the app's sync adapter declares (res/xml/syncadapter.xml): the sync framework runs it for this one. */
    private val authority: String get() = app.resources.getXml(R.xml.syncadapter).run {
        // Skips the document start and any other events up to the first element, the sync-adapter
        // tag, whose attribute holds the authority.
        while (next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
        // The lookup has to use the Android resource namespace because the attribute is declared
        // with the android prefix.
        getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority")
    }

    @Test
    fun aPremiumUserStartsTheFullSync() {
        // The premium status is set before sign-in; both tests keep this order.
        backend.setPremium(TARO_MAIL, true)
        signInAndStart()
        val start = Robolectric.buildActivity(ContactsSyncStartActivity::class.java, ContactsSyncStartActivity.newIntentForSyncAll(app)).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(start).resultCode)
        assertTrue(start.isFinishing)
        // Sign-in has created the account, and the sync settings are checked against it.
        val account = EightNewAccountManager.getInstance(app).account!!
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        val status = ShadowContentResolver.getStatus(account, authority)
        // Exactly one request is expected, so turning sync on must not queue a second one.
        assertEquals(1, status.syncRequests)
        assertEquals(1, status.syncExtras.getInt("PARAM_SYNC_TYPE")) // SyncType.SYNC_ALL
    }

    @Test
    fun aUserWithoutPremiumGetsNoSync() {
        backend.setPremium(TARO_MAIL, false)
        signInAndStart()
        val start = Robolectric.buildActivity(ContactsSyncStartActivity::class.java, ContactsSyncStartActivity.newIntentForSyncAll(app)).setup().get()
        // RESULT_CANCELED is also what an activity reports when it never sets a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(start).resultCode)
        val account = EightNewAccountManager.getInstance(app).account!!
        assertFalse(ContentResolver.getSyncAutomatically(account, authority))
        // Passing true creates the status record if none exists, so an account that never synced
        // reads zero requests instead of null.
        assertEquals(0, ShadowContentResolver.getStatus(account, authority, true).syncRequests)
    }
}
