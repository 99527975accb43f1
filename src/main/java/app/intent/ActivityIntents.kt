/*
 * Builds Android Intents for the splash, login, direct-setting and image-scaling screens from one
 * held Context, mostly by delegating to each activity's newIntent factory. The createIntent
 * overloads are picked by argument type: MainTab, nullable Uri, file path String, or none.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.dorviria.domain.main.MainTab
import net.dorviria.ui.editCard.ScaleImageActivity
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.splash.SplashActivity
import app.settings.SyncSource

class ActivityIntents(
    val context: Context,
) {
    fun createIntent(initialView: MainTab): Intent = SplashActivity.newIntent(context, initialView)

    /**
     * DirectSettingActivity must read the item back under this same extra key.
     */
    fun createSyncIntent(settingItem: SyncSource) =
        Intent(context, DirectSettingActivity::class.java).putExtra("RECEIVE_KEY_SETTING_ITEM", settingItem)

    fun createIntent(source: Uri?) = LoginActivity.newIntent(context, source)

    fun createIntent(filePath: String): Intent = ScaleImageActivity.newIntent(context, filePath)

    fun createIntent(): Intent = SplashActivity.newIntent(context)

    fun createLoginIntent(address: String): Intent =
        SplashActivity.newIntentWithInitialLoginMailAddress(context, address)
}
