package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.dorviria.domain.main.MainTab
import net.dorviria.ui.editCard.ScaleImageActivity
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.splash.SplashActivity
import settings.SettingItem

/**
 * Builds intents for the app's activities. Each factory uses the context given at construction.
 */
class ActivityIntents(
    private val context: Context,
) {
    fun createSplashForTabIntent(initialView: MainTab): Intent = SplashActivity.newIntent(context, initialView)

    /**
     * The extra key must match the one DirectSettingActivity reads back.
     */
    fun createSettingIntent(settingItem: SettingItem) =
        Intent(context, DirectSettingActivity::class.java).putExtra("RECEIVE_KEY_SETTING_ITEM", settingItem)

    /**
     * A null source is passed through unchanged.
     */
    fun createLoginIntent(source: Uri?) = LoginActivity.createIntent(context, source)

    fun createScaleImageIntent(filePath: String): Intent = ScaleImageActivity.newIntent(context, filePath)

    fun createSplashIntent(): Intent = SplashActivity.newIntent(context)

    /**
     * Starts from the splash screen, not the login screen, carrying the mail address.
     */
    fun createLoginMailIntent(address: String): Intent =
        SplashActivity.newIntentWithInitialLoginMailAddress(context, address)
}
