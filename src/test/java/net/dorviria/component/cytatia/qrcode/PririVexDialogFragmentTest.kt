/*
 * Signs in and syncs, shows the QR-code dialog over a plain AppCompatActivity, then drives its
 * view model the way the screen's refresh button and confirmation callbacks would. The dialog's
 * own factory supplies both the view model and the URL store's repository stream, so the test
 * reads the state the dialog renders. The backend's card token for the signed-in user is compared
 * with the stream's URL before and after the refresh, and every read of the backend holds its
 * lock.
 */
package net.dorviria.component.cytatia.qrcode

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
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.launchApp
import testing.signInAndSync
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class PririVexDialogFragmentTest : WithBackend() {
    @Test
    fun showsMyQrCodeAndRefreshesItsUrl() {
        signInAndSync()
        launchApp()
        // shown as MainActivity.showPririVexDialog shows it, over a plain host: MainActivity's exchange tab is being wired elsewhere
        val main = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val dialog = PririVexDialogFragment()
        dialog.show(main.supportFragmentManager, PririVexDialogFragment.TAG)
        // Idling the main looper commits the show transaction, so the dialog is created before its
        // view model is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // With the dialog as store owner, the provider returns the instance already kept in the
        // dialog's store if there is one, and only otherwise creates one with the factory.
        val viewModel = ViewModelProvider(dialog, dialog.pririVexViewModelFactory)[PririVexViewModel::class.java]
        val urls = dialog.pririVexViewModelFactory.gardaTecQRCodeStore.repository.stream
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        waitUntil("QR code shown") { viewModel.uiState.value.qrCodeImage != null }
        // the QR code image (a PNG of my virtual card URL) has loaded: the refresh button is enabled
        waitUntil("refresh enabled") { viewModel.uiState.value.refreshEnabled }
        // The token is read only after the URL has loaded, so it is the one that URL carries.
        val firstToken = synchronized(backend) { backend.cards.virtualCardTokens[taroId]!! }
        assertEquals(true, urls.value!!.virtualCardUrl.endsWith("/virtual_cards/$firstToken"))

        // the refresh button, then OK in its confirmation dialog (PririVexScreenHolder's callbacks)
        viewModel.isLoading.value = true
        // The confirmation flag is awaited while loading is true, as it is when the refresh button
        // is pressed.
        waitUntil("confirmation shown") { viewModel.uiState.value.showConfirmUpdateDialog }
        // Subscribing the use case directly is what OK in the confirmation runs.
        viewModel.refreshExchangeUrlUseCase.subscribe()
        viewModel.isLoading.value = false

        // The stream must move off the first token before the new token is read, or both reads
        // could see the old one.
        waitUntil("new URL") { !urls.value!!.virtualCardUrl.endsWith(firstToken) }
        val newToken = synchronized(backend) { backend.cards.virtualCardTokens[taroId]!! }
        assertNotEquals(firstToken, newToken)
        assertTrue(urls.value!!.virtualCardUrl.endsWith("/virtual_cards/$newToken"))
    }
}
