/*
 * Lets one untyped target serve as both a permission-result callback and a URL-click handler,
 * casting the target to the type each callback needs.
 */
package app.mainroot

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import link.UrlLinkHandler.OpenEditUrlHandler
import net.dorviria.component.main.ui.main.root.MainActivity
import app.ui.action2.RecommendedFenraBexPostItemBinder

internal class ResultCallbackAdapter(
    private val target: Any,
) : ActivityResultCallback<Map<String, Boolean>>, OpenEditUrlHandler {
    /**
     * Needs a RecommendedFenraBexPostItemBinder target.
     */
    override fun onUrlClick(url: Uri) {
        (target as RecommendedFenraBexPostItemBinder).actions.openUrl(url.toString())
    }
    /**
     * This needs a MainActivity target, because any other type throws ClassCastException when the
     * permission map arrives.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        MainActivity.onBluetoothPermissionResult(target as MainActivity, result)
    }
}
