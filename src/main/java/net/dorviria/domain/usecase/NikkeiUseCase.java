/*
 * Groups the Nikkei account-link operations around injected collaborators. hasNikkeiAccount
 * reduces the user's social accounts to one Boolean, and createSubscription runs CookieClearer on
 * the main thread and then fires DisconnectCallback. NikkeiErrorHandler wraps 400 and 500
 * ApiErrors in NikkeiApiException before handing them to ReAuthErrorHandler; that exception's code
 * is parsed from the error body's "message" field.
 */
package net.dorviria.domain.usecase;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import app.api.ApiBuilder;
import app.api.ApiError;
import app.api.PeopleMeApi;
import app.api.ReAuthErrorHandler;
import app.api.SocialNonceApi;
import webview.WebCookieHolder;
import app.disconnect.DisconnectCallback;
import app.environment.EnvironmentConfiguration;
import app.injection2.CardItemMapper;
import app.person.data.CookieClearer;
import app.preferences.AppPreferences;
import app.util4.PackageIntentFactory;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import usecase.CardItemSelector;


import java.util.Locale;

/**
 * 日経アカウント連携に関するユースケース.
 */
public final class NikkeiUseCase {

    /**
     * Unchecked signal of a disconnected account; NikkeiRetryMapper throws it when given true.
     */
    public static class NikkeiDisconnectedException extends RuntimeException {
    }

    public final Context context;
    public final WebCookieHolder session;
    public final ApiBuilder<PeopleMeApi> accountsProvider;
    public final ApiBuilder<SocialNonceApi> servicesProvider;
    public final PackageIntentFactory connectionStore;
    public final AppPreferences dataSource;
    public final EnvironmentConfiguration settingsStore;
    /** The app's client id that the connection page is opened with. */
    public final javax.inject.Provider<String> idProvider;

    public NikkeiUseCase(Context context,
                         WebCookieHolder session,
                         EnvironmentConfiguration settingsStore,
                         AppPreferences dataSource,
                         PackageIntentFactory connectionStore,
                         ApiBuilder<PeopleMeApi> accountsProvider,
                         ApiBuilder<SocialNonceApi> servicesProvider
    ) {
        this.context = context;
        this.session = session;
        this.dataSource = dataSource;
        this.settingsStore = settingsStore;
        // The lambda calls settingsStore.getOAuthId() on every get(), so the id is looked up anew
        // each time rather than fixed at construction.
        this.idProvider = () -> this.settingsStore.getOAuthId();
        this.connectionStore = connectionStore;
        this.accountsProvider = accountsProvider;
        this.servicesProvider = servicesProvider;
    }

    /**
     * Extends Throwable directly and carries a parsed NikkeiErrorCode; the wrapped error stays
     * reachable through getCause().
     */
    public static final class NikkeiApiException extends Throwable {
        public final NikkeiErrorCode code;

        public NikkeiApiException(Throwable cause) {
            // No super constructor takes the cause, so initCause sets it; a Throwable's cause can
            // be set only once.
            initCause(cause);
            if (cause instanceof ApiError) {
                ApiError err = (ApiError) cause;
                JsonNode root = err.getLazyInfo().getValue();
                // Only an ApiError whose lazily parsed body has a "message" key yields a specific
                // code; other Throwables, a null body or a missing key give UNKNOWN.
                if (root != null && root.has("message")) {
                    // asText(null) gives null for a JSON null, which from maps to UNKNOWN.
                    code = NikkeiErrorCode.parse(root.get("message").asText(null));
                    return;
                }
            }
            code = NikkeiErrorCode.UNKNOWN;
        }

        public enum NikkeiErrorCode {
            DUPLICATE_SERVICE,
            DUPLICATE_ACCOUNT,
            INVALID_PROVIDER,
            INVALID_GRANT,
            SERVICE_CONNECT_ERROR,
            UNKNOWN;

            public static NikkeiErrorCode parse(String message) {
                return from(message);
            }

            private static NikkeiErrorCode from(String message) {
                if (message == null || message.isEmpty()) {
                    return UNKNOWN;
                }
                for (NikkeiErrorCode c : values()) {
                    // Matching ignores the message's case: "invalid_grant" uppercases to
                    // INVALID_GRANT. Locale.US stops a Turkish default locale from turning i into
                    // a dotted capital, which would break the match.
                    if (c.name().equals(message.toUpperCase(Locale.US))) {
                        return c;
                    }
                }
                return UNKNOWN;
            }
        }
    }

    public static final class NikkeiErrorHandler extends ReAuthErrorHandler {

        public NikkeiErrorHandler(Context context, PackageIntentFactory connectionStore) {
            super(context, connectionStore);
        }

        @Override
        public final void onError(@Nullable Throwable e) {
            if (e instanceof ApiError) {
                ApiError err = (ApiError) e;
                // Only these two statuses are wrapped; any other status, and any non-ApiError,
                // reaches ReAuthErrorHandler unchanged.
                if (err.statusCode == 400 /* BAD_REQUEST */ || err.statusCode == 500 /* INTERNAL_SERVER_ERROR */) {
                    // 400 や 500 のエラーの場合は別の例外に変換する
                    super.onError(new NikkeiApiException(err));
                } else {
                    super.onError(e);
                }
            } else {
                super.onError(e);
            }
        }
    }

    /**
     * CookieClearer の処理をスケジューラ上で実行する Observable を返す.
     */
    public final Observable createSubscription() {
        CookieClearer source = new CookieClearer(this.session);
        // subscribeOn runs the CookieClearer source on the Android main thread, whichever thread
        // subscribes.
        Observable onSched = Observable.create(source).subscribeOn(AndroidSchedulers.mainThread());
        DisconnectCallback callback = new DisconnectCallback(this, 4);
        // doOnComplete skips the callback when the source errors.
        return onSched.doOnComplete(callback);
    }

    /**
     * 日経アカウントと連携しているか.
     */
    public final Observable<Boolean> hasNikkeiAccount() {
        // Each "social_accounts" element becomes its own emission, with unbounded flatMap
        // concurrency, is converted by CardItemMapper and kept only if CardItemSelector passes.
        Observable mapped =
                accountsProvider.create(accountsProvider.getErrorHandler()).getSocialAccounts()
                        .map(json -> json.get("social_accounts"))
                        .flatMap(io.reactivex.rxjava3.core.Observable::fromIterable, Integer.MAX_VALUE)
                        .map(new CardItemMapper())
                        .filter(new CardItemSelector());
        NikkeiServicePredicate predicate = new NikkeiServicePredicate();
        // any() emits true at the first NIKKEI account and stops; an empty or fully filtered list
        // emits false.
        return mapped.any(predicate).toObservable();
    }

    /**
     * Cookie domains, with and without a leading dot, that clearCookies passes one at a time to
     * CookieManager.
     */
    public static final String[] nikkeiDomains = {
            ".nikkei.com",
            ".nikkei.co.jp",
            ".nikkeibp.co.jp",
            ".id.nikkei.co.jp",
            "id.nikkei.co.jp",
            ".id.nikkei.com",
            "id.nikkei.com",
            ".id.nikkeibp.co.jp",
            "id.nikkeibp.co.jp",
            ".mw.nikkei.com",
            "mw.nikkei.com",
            ".mw323.nikkei.com",
            "mw323.nikkei.com",
            ".mw.pre.nikkei.com",
            "mw.pre.nikkei.com",
            "r.nikkei.com",
            ".r.nikkei.com",
            "room323.nikkei.com",
            ".room323.nikkei.com",
    };

    public static void clearCookies() {
        for (final String domain : nikkeiDomains) {
            CookieManager.getInstance().getCookie(domain);
        }
    }
}
