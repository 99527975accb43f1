/*
 * Builds explicit Intents for the main app screens from one held Context: the main activity,
 * database reconstruction, news, premium promotion and app update screens. Each method creates a
 * new Intent aimed at one activity class and attaches extras under fixed string keys, which the
 * receiving activity has to read back with the same keys. The login method fulfils the
 * FeatureProvider.LoginIntentFactory contract, and the others are plain methods. No state is kept
 * besides the context, so the methods can be called in any order.
 */
package app.main.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.premium.IntentKind
import intents.FeatureProvider
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.main.ui.update.UpdateApplicationActivity
import net.dorviria.domain.prinodor.PrinoDorInfo
import net.dorviria.domain.main.MainTab
import notifications.NotificationType

class MainIntentFactory(
    val context: Context
) : FeatureProvider.LoginIntentFactory {
    override fun newLoginIntent(mainTab: MainTab, openCamera: Boolean, prinoDorInfo: PrinoDorInfo?): Intent {
        return Intent(context, MainActivity::class.java)
            .putExtra(
                "INITIAL_VIEW",
                mainTab
            )
            .putExtra(
                "EXTRA_KEY_OPEN_CAMERA",
                openCamera
            )
            .putExtra(
                "EXTRA_KEY_DIGITAL_CARD_LOGIN_INFO",
                prinoDorInfo
            )
    }

    /**
     * The Boolean is stored under KEY_DB_ENCRYPTION_CHANGED, so the receiving activity finds it by
     * that key and not by the parameter name.
     */
    fun createDbReconstructingIntent(isShowClearIAMDataOption: Boolean): Intent {
        return Intent(context, DBReConstructingActivity::class.java)
            .putExtra("KEY_DB_ENCRYPTION_CHANGED", isShowClearIAMDataOption)
    }

    fun createNewsIntent(notificationType: NotificationType?): Intent {
        return Intent(context, NewsActivity::class.java).apply {
            putExtra("RECEIVE_KEY_NOTIFICATION", notificationType)
        }
    }

    fun createIntent(url: String?, launchSource: IntentKind): Intent {
        return Intent(context, PremiumPromoteActivity::class.java)
            .apply {
                putExtra("KEY_LAUNCH_SOURCE", launchSource)
                // The page URL is parsed into a Uri and added only when url is non-null; with a
                // null url the key is absent, while the launch source is always set.
                url?.let { putExtra("KEY_PROMOTION_PAGE_URL", Uri.parse(url)) }
            }
    }

    fun createUpdateApplicationIntent(): Intent {
        return Intent(context, UpdateApplicationActivity::class.java)
    }
}
