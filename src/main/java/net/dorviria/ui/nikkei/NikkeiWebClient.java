/*
 * Drives an embedded WebView for an account login and article browsing flow: the constructor wires
 * the view, this client and the buttons, then picks the first URL by one of three paths. Each URL
 * lookup runs through withProgress, which shows a progress dialog while the use-case stream runs,
 * and ends in LoadUrlCallback, which loads the URL. Page callbacks move the shared status field,
 * which drives the activity and the back, forward and reload buttons. shouldOverrideUrlLoading
 * intercepts the login callback URL to finish account linking, and hands marked links to an
 * external browser.
 */
package net.dorviria.ui.nikkei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;


import app.injection3.CardDeleteInjector;

import post.filter.PostFilter;

import app.actionlog2.ActionLogger;
import app.cardimage.ArticleUris;
import app.cardimage.ToastHelper;
import app.environment.EnvironmentConfiguration;
import app.postdetail.NikkeiLoginUrlMapper;
import app.postdetail.ViewBindingAction;
import app.preferences.AppPreferences;

import cookie.CookieEntryCollector;

import usecase.ProgressType;

import feed.sort.SetFeedSortOrderHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.disposables.Disposable;


import net.dorviria.R;
import net.dorviria.domain.usecase.NikkeiSpecialCookieMapper;
import net.dorviria.domain.usecase.NikkeiRetryMapper;
import net.dorviria.domain.usecase.NikkeiUseCase;

import enums.DayPart;


public final class NikkeiWebClient extends WebViewClient implements View.OnClickListener {

    public static final Pattern OUTER_URL_PATTERN = Pattern.compile("^.*?outer_(https?://)");

    public final NikkeiUseCase useCase;
    public final SetFeedSortOrderHandler loginSession;
    public final NikkeiWebViewActivity activity;
    public final EnvironmentConfiguration tracker;
    public final ActionLogger eventLogger;
    /**
     * Collects subscriptions from LoadUrlCallback and from the login callback flow so they can be
     * cancelled as one group.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final WebView webView;
    public final ImageView backButton, reloadButton, forwardButton;
    /**
     * May be null; then the first URL is fetched from the use case, and after login the activity
     * is told of success instead of a page being reloaded.
     */
    public final String startUrl;
    /**
     * Null when DayPart.of rejects the given int by throwing.
     */
    public final DayPart serviceType;
    /**
     * Last value passed to updateStatus; page start and finish callbacks keep it current.
     */
    public Status status;

    @SuppressLint("SetJavaScriptEnabled")
    public NikkeiWebClient(
            final NikkeiUseCase useCase, SetFeedSortOrderHandler loginSession, View rootView, NikkeiWebViewActivity activity,
            String startUrl, int serviceType, boolean subscriptionFlow,
            EnvironmentConfiguration tracker, ActionLogger eventLogger) {

        this.useCase = useCase;
        this.loginSession = loginSession;
        this.activity = activity;
        this.startUrl = startUrl;

        // Any exception from the conversion is swallowed, leaving the field null rather than
        // failing construction.
        DayPart parsed = null;
        try {
            parsed = DayPart.of(serviceType);
        } catch (Exception ignored) {
        }
        this.serviceType = parsed;

        this.tracker = tracker;
        this.eventLogger = eventLogger;

        webView = rootView.findViewById(R.id.web_view);
        backButton = rootView.findViewById(R.id.back_button);
        forwardButton = rootView.findViewById(R.id.forward_button);
        reloadButton = rootView.findViewById(R.id.reload_button);

        // The client and chrome client are attached before any load is requested, so every page
        // event of the first load reaches this class.
        webView.setWebViewClient(this);
        webView.setWebChromeClient(new NikkeiWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUserAgentString(ArticleUris.getUserAgent());

        // In the subscription flow the URL comes from createSubscription followed by the two
        // mappers; the buttons get no click listener and the bar holding them is hidden.
        if (subscriptionFlow) {
            withProgress(
                    useCase.createSubscription()
                            .flatMap(new ViewBindingAction(useCase, 3), Integer.MAX_VALUE)
                            .map(new NikkeiLoginUrlMapper(useCase))
                            .observeOn(AndroidSchedulers.mainThread())
            )
                    .map(Functions.castFunction(String.class))
                    .subscribe(new LoadUrlCallback(this, webView));

            // 下部のボタンバーは非表示にする
            rootView.findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        } else {
            // 通常のパターン
            backButton.setOnClickListener(this);
            forwardButton.setOnClickListener(this);
            reloadButton.setOnClickListener(this);

            // 開始URLが無いときは、取得したURLをloadUrlする
            if (startUrl == null) {
                // Without a start URL, the account check is followed by the retry mapper, whose
                // String result is the page to load.
                withProgress(
                        useCase.hasNikkeiAccount()
                                .flatMap(new NikkeiRetryMapper(useCase), Integer.MAX_VALUE)
                                .observeOn(AndroidSchedulers.mainThread())
                ).map(Functions.castFunction(String.class))
                        .subscribe(new LoadUrlCallback(this, webView));
            } else {
                loadPage(webView, startUrl);
            }
        }

        // Runs after the buttons are assigned, so all three start disabled until a page finishes
        // loading.
        updateStatus(Status.PREPARING);
    }

    /**
     * 指定したURLのWebページをWebViewに読み込ませる
     */
    public void loadPage(WebView webView, String url) {
        // The special-cookie mapper turns the account check into the String that LoadUrlCallback
        // then loads on the main thread.
        withProgress(
                useCase.hasNikkeiAccount()
                        .flatMap((io.reactivex.rxjava3.functions.Function) new NikkeiSpecialCookieMapper(useCase, url), Integer.MAX_VALUE)
                        .observeOn(AndroidSchedulers.mainThread())
        ).map(Functions.castFunction(String.class))
                .subscribe(new LoadUrlCallback(this, webView));
    }

    public void updateStatus(Status status) {
        this.status = status;
        activity.onStatusChange(status);

        // Back and forward are enabled only after a page finished and only when history allows;
        // during PREPARING, PAGE_STARTED or SENDING_ACCOUNT_CODE all three buttons are disabled
        // and show their greyed icons.
        backButton.setEnabled(status == Status.PAGE_FINISHED && webView.canGoBack());
        backButton.setImageResource(
                (status == Status.PAGE_FINISHED && webView.canGoBack()) ?
                        R.drawable.ic_arrow_back : R.drawable.ic_arrow_back_disabled);
        forwardButton.setEnabled(status == Status.PAGE_FINISHED && webView.canGoForward());
        forwardButton.setImageResource(
                (status == Status.PAGE_FINISHED && webView.canGoForward()) ?
                        R.drawable.ic_arrow_forward : R.drawable.ic_arrow_forward_disabled);
        reloadButton.setEnabled(status == Status.PAGE_FINISHED);
        reloadButton.setImageResource(
                (status == Status.PAGE_FINISHED) ?
                        R.drawable.ic_reload_pc : R.drawable.ic_reload_pc_grey);
    }

    /**
     * オブザーバの実行前後にプログレスダイアログを出し入れしてくれるメソッド
     * @param source オブザーバ
     */
    public Observable withProgress(Observable source) {
        // Observable.using calls before on each subscribe to show the dialog, returns the given
        // source unchanged through execute, and calls after to dismiss the dialog when the stream
        // ends or is disposed; this overload dismisses eagerly, before the terminal event reaches
        // downstream.
        final ProgressDialogSupplier before = new ProgressDialogSupplier(this);
        final ConstantMapper execute = new ConstantMapper(source);
        final DismissProgressConsumer after = new DismissProgressConsumer(this);
        return Observable.using(before, execute, after);
    }

    @Override
    public void onClick(View v) {
        // Only the three toolbar buttons are handled; clicks from any other view id are ignored.
        final int id = v.getId();
        if (id == R.id.back_button) {
            webView.goBack();
        } else if (id == R.id.forward_button) {
            webView.goForward();
        } else if (id == R.id.reload_button) {
            webView.reload();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The status and buttons are refreshed before the activity is told which URL finished.
        updateStatus(Status.PAGE_FINISHED);
        activity.onPageFinished(url);

        // The same static call runs on page start too; here it comes before the cookie is read
        // below.
        NikkeiUseCase.clearCookies();

        // 日経の特別cookieを対象ドメインから取り出して保存する
        final Context context = useCase.context;
        final String key = context.getString(R.string.nikkei_special_cookie_key);
        final String domain = context.getString(R.string.nikkei_special_cookie_domain);
        // getCookie yields the header-style string "k1=v1; k2=v2" for the domain, or null when it
        // has no cookies, which gives an empty map.
        final String cookie = ((CookieManager) useCase.session.cookieManager).getCookie(domain);
        Map cookies;
        if (cookie == null) {
            cookies = new HashMap<>();
        } else {
            // Each ";"-separated part is trimmed and split on the first "=" only, so " k=v=w"
            // gives ["k", "v=w"]; CookieEntryCollector fills the map from these arrays, and
            // blockingGet returns at once because just and fromArray emit synchronously.
            Observable entries = Observable.just(cookie)
                    .flatMap(c -> Observable.fromArray(c.split(";")), Integer.MAX_VALUE)
                    .map(part -> part.trim().split("=", 2));
            HashMap collected = new HashMap<>();
            CookieEntryCollector collector = new CookieEntryCollector();
            cookies = (Map) entries.collect(() -> collected, collector).blockingGet();
        }
        final String specialCookie = (String) cookies.get(key);
        // Saved only when non-empty, so a missing or empty value leaves the previously stored
        // cookie in place.
        if (!TextUtils.isEmpty(specialCookie)) {
            AppPreferences preferences = useCase.dataSource;
            preferences.setNikkeiCookie(specialCookie);
        }

        view.getSettings().getUserAgentString();
        Uri aUri = Uri.parse(url);
        String aPath = aUri.getPath();
        // Without a path the event logging below is skipped; the cookie has already been handled
        // by then.
        if (aPath == null) {
            return;
        }
        // The three checks are independent, so one URL can log more than one event.
        if (aPath.startsWith("/lounge/nl/connect/page/LA7010.seam")) {
            eventLogger.logIndex(171020010);
        }
        if (aPath.startsWith("/lounge/nl/connect/page/LA7020.seam")) {
            eventLogger.logIndex(171030010);
        }
        if (ArticleUris.isArticleUri(Uri.parse(url), startUrl)) {
            eventLogger.logIndex(172020010);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        updateStatus(Status.PAGE_STARTED);
        view.getSettings().getUserAgentString();

        NikkeiUseCase.clearCookies();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // ログインコールバックwebviewにもどってきたときの判定とその後の配置換え
        Uri destinationUri = Uri.parse("https://service.example");
        Uri requestUri = Uri.parse(url);
        view.getSettings().getUserAgentString();
        // A request counts as the login callback only when scheme, authority and path all match;
        // returning true keeps the WebView from loading it itself.
        if (requestUri.getScheme().equals(destinationUri.getScheme())
                && requestUri.getAuthority().equals(destinationUri.getAuthority())
                && requestUri.getPath().equals("/login/call_back/nikkei")) {
            // Moving to SENDING_ACCOUNT_CODE first disables the buttons while the callback URL is
            // passed to CardDeleteInjector.
            updateStatus(Status.SENDING_ACCOUNT_CODE);
            Disposable disposable = withProgress(
                    useCase.hasNikkeiAccount()
                            .flatMap((io.reactivex.rxjava3.functions.Function) new CardDeleteInjector(useCase, url), Integer.MAX_VALUE)
                            .observeOn(AndroidSchedulers.mainThread())
            )
                    .subscribe(
                            // next
                            new EmptyConsumer(),
                            // error
                            throwable -> {
                                final Throwable error = (Throwable) throwable;
                                // Known API error codes pick a specific toast and other API codes
                                // a generic server error toast; every error, API or not, still
                                // reaches activity.onError.
                                if (error instanceof NikkeiUseCase.NikkeiApiException) {
                                    NikkeiUseCase.NikkeiApiException exception = (NikkeiUseCase.NikkeiApiException) error;
                                    switch (exception.code) {
                                        case DUPLICATE_ACCOUNT:
                                            ToastHelper.showToast(
                                                    view.getContext(), R.string.v8_toast_error_social_account_duplicate_service_string);
                                            break;
                                        case INVALID_GRANT:
                                            ToastHelper.showToast(
                                                    view.getContext(), R.string.v8_toast_error_social_account_authorization_string);
                                            break;
                                        default:
                                            ToastHelper.showToast(
                                                    view.getContext(), R.string.v8_toast_error_server_error_string);
                                            break;
                                    }
                                }
                                activity.onError(error);
                            },
                            // complete
                            () -> {
                                // With no start URL the activity handles the success; otherwise
                                // the start URL is loaded again through loadPage.
                                if (startUrl == null) {
                                    activity.onLoginSucceeded();
                                } else {
                                    loadPage(view, startUrl);
                                }

                                // The feed goes back to the default filter in both cases, after
                                // the branch above.
                                loginSession.subscribe(
                                        PostFilter.DefaultPostFilter.INSTANCE, ProgressType.NONE, true);
                            });
            // Kept in disposables so this pending request can be cancelled together with the
            // others.
            disposables.add(disposable);
            return true;
        }
        // 外部ブラウザを起動するリンクを再判定
        final String outerUrl = OUTER_URL_PATTERN.matcher(url).replaceFirst("$1");
        // A match always removes at least the "outer_" marker, so a change in length means the
        // link was marked and the stripped URL opens in an external browser instead.
        if (url.length() != outerUrl.length()) {
            activity.onOpenExternalBrowser(outerUrl);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public interface Callbacks {
        void showProgressDialog();
        void dismissProgressDialog();
        void onReceivedTitle(String value);
        void onStatusChange(Status status);
        void onPageFinished(String url);
        void onOpenExternalBrowser(String url);
        void onLoginSucceeded();
        void onError(Throwable throwable);
    }

    /**
     * PREPARING is set at construction, PAGE_STARTED and PAGE_FINISHED by the page callbacks, and
     * SENDING_ACCOUNT_CODE when the login callback URL is intercepted.
     */
    public enum Status {
        PREPARING, PAGE_STARTED, PAGE_FINISHED, SENDING_ACCOUNT_CODE
    }
}
