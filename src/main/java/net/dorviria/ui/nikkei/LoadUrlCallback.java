/*
 * Terminal observer for the URL streams built by the web client: it registers its subscription
 * with the client, loads each received URL into the WebView after wiping cache and history, and
 * forwards errors to the activity.
 */
package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import net.dorviria.R;

/**
 * オブザーバの実行結果に基づいて渡されたWebViewにロード命令を出すコールバック
 */
public final class LoadUrlCallback implements Observer {

    public final NikkeiWebClient client;
    public final WebView webView;

    public LoadUrlCallback(NikkeiWebClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Adding to the client's CompositeDisposable lets this load be cancelled together with the
        // client's other subscriptions.
        client.disposables.add(disposable);
    }

    @SuppressLint("Assert")
    @Override
    public void onNext(Object o) {
        // Any non-String item would throw ClassCastException here, which is why the client maps
        // every stream to String before subscribing.
        final String url = (String) o;
        // The event is logged only for URLs that begin with the configured base URL string
        // resource.
        if (url.startsWith(client.useCase.context.getString(R.string.nikkei_connection_base_url))) {
            client.eventLogger.logIndex(171010010);
        }
        webView.getSettings().getUserAgentString();
        // Passing true clears disk files as well as memory cache, and history is cleared so the
        // back button cannot return to pages from before this load.
        webView.clearCache(true);
        webView.clearHistory();
        webView.loadUrl(url);
    }

    @Override
    public void onError(Throwable e) {
        client.activity.onError(e);
    }

    @Override
    public void onComplete() {
        // do nothing.
    }
}
