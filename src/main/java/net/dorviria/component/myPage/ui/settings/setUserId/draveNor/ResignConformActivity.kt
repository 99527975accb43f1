/*
 * Shows the resign confirmation screen in Compose under the app theme and passes the activity
 * itself, so the content can read the injected result provider and finish the screen. A back press
 * logs a SecondaryEvent through the action logger and then finishes.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.draveNor

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import app.actionlog.ActionLogger
import app.actionlog.SecondaryEvent
import career.model.ResultProvider
import compose.EightTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResignConformActivity : Hilt_ResignConformActivity() {

    companion object {
        private const val RECEIVE_KEY_LOGIN_MAIL_ADDRESS = "RECEIVE_KEY_LOGIN_MAIL_ADDRESS"
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var exchangedCardCountStoreFactory: ResultProvider

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContent {
            EightTheme {
                ResignConformContent(activity = this)
            }
        }
        // Registering this callback takes over the default back handling, so finish() must be
        // called here or back would do nothing.
        onBackPressedDispatcher.addCallback(this) {
            actionLogger.logEventObject(SecondaryEvent)
            finish()
        }
    }
}
