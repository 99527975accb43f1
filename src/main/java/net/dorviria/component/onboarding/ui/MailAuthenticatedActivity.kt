/*
 * Shows a one-button screen after mail authentication: on creation it sets the toolbar title, logs
 * a show action and passes "first_activation" to saveToken. The button logs a next action, starts
 * the intent from createTalteTecIntent in SMART_CAPTURE mode as a new, cleared task, and finishes
 * this activity.
 */
package net.dorviria.component.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import actionlog.ActionLogger
import airship.AutoDisposable
import airship.AutoDisposeDelegate
import app.onboarding5.CardCreateMode
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils

class MailAuthenticatedActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var airshipUtil: AppStartupHooks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_authenticated)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.let {
            AppUiUtils.setActionBarTitleRes(
                    it,
                    false,
                    R.string.v8_activity_mail_authenticated_title)
        }

        actionLogger.logStringRes(R.string.action_log_mail_authenticated_show)
        // There is no savedInstanceState check, so this runs on every onCreate, including each
        // recreation after a configuration change.
        airshipUtil.saveToken("first_activation")

        findViewById<View>(R.id.activity_mail_authenticated_button)
                .setOnClickListener {
                    actionLogger.logStringRes(R.string.action_log_mail_authenticated_next)
                    val intent =
                        activityIntentResolver.notificationFeature
                            .createTalteTecIntent(CardCreateMode.SMART_CAPTURE)
                    // NEW_TASK is combined with CLEAR_TOP. The finish() below also removes this
                    // screen, so Back cannot return to it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or // 前のアクティビティを破棄
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
    }
}
