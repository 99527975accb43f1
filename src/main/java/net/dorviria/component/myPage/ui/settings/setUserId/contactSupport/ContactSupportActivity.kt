/*
 * Shows the contact support screen and opens the support page in an outside viewer.
 * ContactSupportContent calls openContactSupport on click, which logs an open event and starts an
 * ACTION_VIEW intent for the URL from the string resource; the back callback logs its own event
 * and finishes.
 */
package net.dorviria.component.myPage.ui.settings.setUserId.contactSupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import actionlog.ActionLogger
import actionlog.ContactSupportBackEvent
import actionlog.ContactSupportOpenEvent
import compose.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.dorviria.R

@AndroidEntryPoint
class ContactSupportActivity : Hilt_ContactSupportActivity() {

    @Inject
    lateinit var actionLogger: ActionLogger

    fun openContactSupport() {
        actionLogger.logEventObject(ContactSupportOpenEvent)
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_zendesk_bug_report)))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ContactSupportContent(activity = this)
            }
        }
        // This owner-scoped callback replaces the default back handling, so the activity closes
        // only through the finish call here.
        onBackPressedDispatcher.addCallback(this) {
            actionLogger.logEventObject(ContactSupportBackEvent)
            finish()
        }
    }
}
