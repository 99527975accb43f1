/*
 * Shows the account selection screen and logs leaving it. onCreate sets the themed content with
 * this activity, whose injected result provider supplies the card count, then replaces back
 * handling with a log-then-finish callback.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.accountSelect

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import actionlog.AccountSelectBackEvent
import actionlog.ActionLogger
import compose.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import career.model.ResultProvider

@AndroidEntryPoint
class AccountSelectActivity : Hilt_AccountSelectActivity() {

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Read by AccountSelectContent while composing; as a lateinit property, reading it before
     * injection throws.
     */
    @Inject
    lateinit var exchangedCardCountStoreFactory: ResultProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AccountSelectContent(this)
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            actionLogger.logEventObject(AccountSelectBackEvent)
            finish()
        }
    }

    companion object {
        private const val RECEIVE_KEY_LOGIN_MAIL_ADDRESS = "RECEIVE_KEY_LOGIN_MAIL_ADDRESS"
    }
}
