package net.dorviria.component.main.ui.ads

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import net.dorviria.R
import userstatus.UserStatusStore

/**
 * The conversion option's landing page: the ad's page in a web view (its links open in the
 * browser), the info link, and the application button, which opens the application confirm page
 * for a registered user and the not-authorized message for a temporary one.
 */
class ConversionOptionPresenter(
    rootView: View,
    landingPageUrl: String,
    applicationButtonTitle: String,
    userStatusStore: UserStatusStore,
    view: ConversionOptionView
) {

    interface ConversionOptionView {
        fun openInfoPage()
        fun openExternalBrowser(url: Uri)
        fun openApplicationConfirmPage()
        fun showUnAuthorizedMessageDialog()
    }

    init {
        rootView.findViewById<WebView>(R.id.web_view).run {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
                    view.openExternalBrowser(request.url)
                    return true
                }
            }
            loadUrl(landingPageUrl)
        }
        rootView.findViewById<View>(R.id.info_button).setOnClickListener { view.openInfoPage() }
        rootView.findViewById<Button>(R.id.apply_button).run {
            text = applicationButtonTitle
            setOnClickListener {
                if (userStatusStore.value.isTemporaryUser) view.showUnAuthorizedMessageDialog()
                else view.openApplicationConfirmPage()
            }
        }
    }
}
