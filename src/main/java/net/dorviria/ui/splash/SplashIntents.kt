/*
 * Maps the destination the splash screen settled on to the Intent it launches next. Each branch of
 * the when builds one target: the profile web view for an identified item, the login screen for
 * the web view and team contact cases, or the mail feature's login intent pointed at a main tab
 * for the other named destinations. A null or unmatched destination falls to else, which prefers a
 * pending first-login mail address and otherwise opens the tab named by the launching intent.
 */
package net.dorviria.ui.splash

import android.content.Intent
import net.dorviria.domain.main.MainTab
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.profileWebView.ProfileWebViewActivity

fun SplashActivity.resolveStartIntent(destination: SplashDestination?): Intent {
    // Read before the when so only the fallback branch uses it; null when the launching intent
    // carries no such extra.
    val initialLoginMailAddress =
        intent.getStringExtra("RECEIVE_KEY_INITIAL_LOGIN_MAIL_ADDRESS")
    return when (destination) {
        is SplashDestination.OpenIdentifiedItem -> Intent(
            this,
            ProfileWebViewActivity::class.java,
        ).apply {
            putExtra("RECEIVE_KEY_IDENTIFIER", destination.identifier)
        }
        is SplashDestination.OpenWebView -> {
            LoginActivity.newIntent(this, destination.uri)
        }
        is SplashDestination.OpenTeamContacts -> {
            LoginActivity.newIntent(this)
        }
        is SplashDestination.OpenEventReportDetail -> {
            // Copies the launching intent's data URI onto the new intent, which opens on the Feed
            // tab.
            val parseIntentData = activityIntentResolver.mailFeature.newLoginIntent(MainTab.Feed(), false)
                .setData(intent.data)
            // Starts the target in a new task, as the contact link and both PrinoDor branches also
            // do.
            parseIntentData.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            parseIntentData
        }
        // The main screen opens the account link dialog of the PrinoDor info it is handed; the
        // contact link setting is reached from My page.
        is SplashDestination.OpenContactLinkSetting -> {
            val intent = activityIntentResolver.mailFeature.newLoginIntent(MainTab.MyPage, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
        is SplashDestination.PrinoDorForSP -> {
            // Identical to the PC branch below; both pass destination.info through to the Feed
            // tab.
            val intent = activityIntentResolver.mailFeature.newLoginIntent(MainTab.Feed(), false, destination.info)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
        is SplashDestination.PrinoDorForPC -> {
            val intent = activityIntentResolver.mailFeature.newLoginIntent(MainTab.Feed(), false, destination.info)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
        else -> {
            // 初回ログインのメールアドレスがあればログイン画面へ遷移する
            if (initialLoginMailAddress != null) {
                LoginActivity.newIntent(this, initialLoginMailAddress = initialLoginMailAddress)
            } else {
                // The tab that the launching intent names, else the home feed.
                val mainTab = intent.getParcelableExtra<MainTab>("INITIAL_VIEW") ?: MainTab.Feed()
                val intent = activityIntentResolver.mailFeature.newLoginIntent(mainTab, false)
                // Only this fallback uses CLEAR_TOP instead of NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent
            }
        }
    }
}
