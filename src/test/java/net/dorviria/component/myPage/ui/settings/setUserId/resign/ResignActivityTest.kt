/*
 * Follows resignation from the confirmation screen through to deletion of the account. The
 * confirmation screen is built with the user's mail as an extra, and its action is invoked to
 * start the resign screen. The test then drives that screen's view model: the resign click only
 * shows the dialog, and confirming the dialog deletes the account. Finally it expects the splash
 * screen to start with the same mail as the initial login address, and the backend to no longer
 * know the user.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.resign

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.lambda.ActionFunction0
import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TARO_MAIL
import testing.signInAndSync
import testing.WithBackend
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ResignActivityTest : WithBackend() {
    @Test
    fun resignConfirmedInTheDialogDeletesTheAccountAndOpensTheLogInScreen() {
        signInAndSync()
        val application = RuntimeEnvironment.getApplication()
        // The confirmation screen's "resign" action builds the intent of the resign screen.
        val confirm = Robolectric.buildActivity(ResignConformActivity::class.java,
            Intent(application, ResignConformActivity::class.java).putExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS", TARO_MAIL)).setup().get()
        // The action is invoked with the arguments exactly as given; the intent it starts is the
        // one the resign screen is built from.
        ActionFunction0(confirm, 3).invoke()
        val resignIntent = shadowOf(confirm).nextStartedActivity

        val resign = Robolectric.buildActivity(ResignActivity::class.java, resignIntent).setup().get()
        // ViewModelProvider with the activity as owner returns the instance the screen uses, so
        // callbacks and dialog host act on the live screen.
        val model = ViewModelProvider(resign)[ResignViewModel::class.java]
        // the screen's resign button only opens the confirm dialog; the account stays until its resign
        model.callbacks.onClickResign()
        waitUntil("the confirm dialog") { model.viewState.value.isShowDraveNorDialog }
        assertNotNull(backend.user(TARO_MAIL))
        model.dialogHost.onConfirm()

        val next = waitFor("the launcher", 30) { shadowOf(resign).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertEquals(TARO_MAIL, next.getStringExtra("RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS"))
        assertNull(backend.user(TARO_MAIL))
    }
}
