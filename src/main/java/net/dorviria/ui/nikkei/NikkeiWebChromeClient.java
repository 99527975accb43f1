/*
 * Chrome client for the presenter's WebView. It forwards page titles to the activity and sends
 * pages opened in a new window to the external browser, reaching the activity through the
 * presenter's activity field.
 */
package net.dorviria.ui.nikkei;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cardimage.ArticleUris;

public final class NikkeiWebChromeClient extends WebChromeClient {
    public final NikkeiWebClient presenter;

    public NikkeiWebChromeClient(NikkeiWebClient nikkeiWebClient) {
        this.presenter = nikkeiWebClient;
    }

    /* Pages opened in a new window are handed to the external browser. */
    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        WebView webView2 = new WebView(webView.getContext());
        webView2.getSettings().setUserAgentString(ArticleUris.getUserAgent());
        // The popup's client sends each URL it would load to onOpenExternalBrowser and returns
        // true, so the popup WebView never loads a page itself.
        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().getUserAgentString();
                NikkeiWebChromeClient.this.presenter.activity.onOpenExternalBrowser(url);
                return true;
            }
        });
        ((WebView.WebViewTransport) message.obj).setWebView(webView2);
        // The new WebView goes back through the WebViewTransport in the message, and sending the
        // message completes the window creation.
        message.sendToTarget();
        return true;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        this.presenter.activity.onReceivedTitle(str);
    }
}
