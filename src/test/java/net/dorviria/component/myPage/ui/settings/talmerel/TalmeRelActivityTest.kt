package net.dorviria.component.myPage.ui.settings.talmerel

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.cards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import talmerel.WriteState
import testing.TARO_MAIL
import testing.launchApp
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class TalmeRelActivityTest : WithBackend() {
    @Test
    fun myCardUrlIsReadyToBeWrittenToATag() {
        val component = signInAndSync()
        launchApp()
        // a phone with NFC switched on
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)

        val intent = component.activityIntentResolverProvider.get().meetingFeature.createTalmeRelIntent()
        val controller = Robolectric.buildActivity(TalmeRelActivity::class.java, intent).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[TalmeRelViewModel::class.java]

        // the URL to write is my virtual card's, as the backend gives it
        waitUntil("write button enabled") { viewModel.uiState.value.isWriteButtonEnabled }
        val token = synchronized(backend) { backend.cards.virtualCardTokens[backend.user(TARO_MAIL)!!.eightUserId]!! }
        assertTrue(viewModel.userId.value!!.endsWith("/virtual_cards/$token"))

        // the write button (the screen's SettingActions), then a tag held to the phone: the tag is a device
        viewModel.writeEventListener.onWriteTag()
        assertEquals(WriteState.WRITE_READY, viewModel.writeState.value)
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()))
        assertNotEquals(WriteState.WRITE_READY, viewModel.writeState.value)
        // the mock tag offers no NDEF technology, so the device reports the write as failed
        waitUntil("write finished") { viewModel.writeState.value == WriteState.WRITE_ERROR }
    }
}
