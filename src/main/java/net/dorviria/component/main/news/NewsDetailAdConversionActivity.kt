/*
 * Shows a news notification's detail by rendering an HTML body taken from the launching intent in
 * a WebView with JavaScript enabled. The body extra is required and read lazily, so a missing body
 * fails on first access in onCreate. The notification kind extra is optional and, when present, is
 * logged before the page loads. The Up button closes the screen.
 */
package net.dorviria.component.main.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import actionbar.ActionBarHelper
import actionlog.NotificationActionLogger
import net.dorviria.R
import notifications.NotificationType as NotificationKind
import navigation.ActivityIntentResolver
import util.Preconditions
import javax.inject.Inject

class NewsDetailAdConversionActivity : DaggerAppCompatActivity() {

    /**
     * Null when the extra is absent or holds a different type; the safe cast avoids a
     * ClassCastException.
     */
    private val notificationKind: NotificationKind? by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION) as? NotificationKind
    }
    private val body: String by lazy {
        Preconditions.checkNotNull(intent.getStringExtra(RECEIVE_KEY_BODY))
    }

    lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail_ad_conversion)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        ActionBarHelper.setUp(supportActionBar, true, getString(R.string.notification_list_details))

        // Runs on every onCreate, so a recreated activity, for example after rotation, logs the
        // kind again.
        notificationKind?.let {
            notificationActionLogger.logActionForKind(it)
        }

        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // With null base and history URLs the string itself is displayed and no page is fetched;
        // relative links in the body have no base to resolve against.
        webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val RECEIVE_KEY_NOTIFICATION = "RECEIVE_KEY_NOTIFICATION"
        private const val RECEIVE_KEY_BODY = "RECEIVE_KEY_BODY"
    }
}
