/*
 * Builds intents whose target package is this app.
 */
package app.util4

import android.content.Context
import android.content.Intent

class PackageIntentFactory(
    private val context: Context
) {
    /**
     * 自アプリ限定のIntentを作成する
     *
     * @param action Intentのアクション
     *
     * @return 作成したIntent
     */
    fun createPackageIntent(action: String): Intent {
        // setPackage limits resolution to components in this app's own package.
        return Intent(action).setPackage(context.packageName)
    }
}
