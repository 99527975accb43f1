/*
 * Hosts the notification list screen under a toolbar whose home button closes it. If the screen
 * was launched with a notification type in its intent, it logs an action for that type in
 * onCreate.
 */
package net.dorviria.component.main.ui.news

import android.os.Bundle
import android.view.MenuItem
import app.actionlog.ActionLogSink
import app.actionlog.CardActionLogger
import dagger.android.support.DaggerAppCompatActivity
import extensions.setActionBarTitleRes
import javax.inject.Inject
import net.dorviria.R
import notifications.NotificationType

class NewsActivity : DaggerAppCompatActivity() {

    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var notificationActionLogger: CardActionLogger

    /** FireBaseからの受信種別 */
    internal val firebaseMessageKind by lazy {
        // This is null when the extra is missing or is not a NotificationType, and then nothing is
        // logged.
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION) as? NotificationType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news)

        setSupportActionBar(findViewById(R.id.tool_bar))

        setActionBarTitleRes(supportActionBar, true, R.string.notification_list_navigation_bar_title)

        // This runs on each onCreate, including recreation, because the same intent is kept.
        firebaseMessageKind?.let(notificationActionLogger::logActionForKind)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled by setActionBarTitleRes closes this screen; other items get
        // default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /** 通知の種別を受け取るIntentのキー。 */
        private const val RECEIVE_KEY_NOTIFICATION = "RECEIVE_KEY_NOTIFICATION"
    }
}
