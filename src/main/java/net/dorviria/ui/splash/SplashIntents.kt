package net.dorviria.ui.splash

import android.content.Intent
import net.dorviria.domain.main.MainTab
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.profileWebView.ProfileWebViewActivity

/**
 * Picks the screen to open after the splash; a null destination or any type not listed here falls
 * to the last branch.
 */
fun SplashActivity.resolveStartIntent(destination: SplashDestination?): Intent {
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
            LoginActivity.createIntent(this, destination.uri)
        }
        is SplashDestination.OpenTeamContacts -> {
            LoginActivity.createIntent(this)
        }
        is SplashDestination.OpenEventReportDetail -> {
            // Hands the launching intent's data URI on unchanged so the main screen gets the same
            // link.
            val parseIntentData = activityIntentResolver.mailFeature.newLoginIntent(MainTab.Feed(), false)
                .setData(intent.data)
            parseIntentData.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            parseIntentData
        }
        is SplashDestination.OpenContactLinkSetting,
        is SplashDestination.PrinoDorForSP,
        is SplashDestination.PrinoDorForPC -> {
            val intent = activityIntentResolver.linkActivityIntents().createFor(null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
        else -> {
            // 初回ログインのメールアドレスがあればログイン画面へ遷移する
            if (initialLoginMailAddress != null) {
                LoginActivity.createIntent(this, mailAddress = initialLoginMailAddress)
            } else {
                // The tab that the launching intent names, else the home feed.
                val mainTab = intent.getParcelableExtra<MainTab>("INITIAL_VIEW") ?: MainTab.Feed()
                val intent = activityIntentResolver.mailFeature.newLoginIntent(mainTab, false)
                // CLEAR_TOP drops activities above an existing main activity instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent
            }
        }
    }
}
