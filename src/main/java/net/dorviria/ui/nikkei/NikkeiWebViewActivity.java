/*
 * Activity hosting the WebView driven by NikkeiWebClient, which onCreate builds from the injected
 * fields, the intent extras and this activity as its callbacks. The presenter reports titles,
 * finished pages, errors and login success back here. Each finished page rebuilds the options
 * menu, which offers sharing only on article pages and may show a one-time share appeal. Errors
 * finish the activity, with a message dialog first for NikkeiDisconnectedException.
 */
package net.dorviria.ui.nikkei;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import dagger.android.support.DaggerAppCompatActivity;

import app.cardimage.ToastHelper;
import app.cardimage.ArticleUris;
import app.cardimage.AppUiUtils;

import app.actionlog.ActionLogSink;

import net.dorviria.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.AlertDialogHelper;
import net.dorviria.common.ui.dialogs.ProgressDialogFragment;
import net.dorviria.domain.usecase.NikkeiUseCase;

import app.util4.SharedPreferencesKt;

import app.preferences.AppPreferences;

import feed.sort.SetFeedSortOrderHandler;

import intents.FeatureProvider;

import app.environment.EnvironmentConfiguration;

import app.feed.post2.CreatePostHintType;

import enums.DayPart;

public class NikkeiWebViewActivity extends DaggerAppCompatActivity implements NikkeiWebClient.Callbacks, AlertDialogFragment.DialogCallbacks {
    /**
     * Tag of the disconnected message dialog, and the only tag for which onDialogClicked finishes
     * the activity.
     */
    private static final String DIALOG_KEY_DISCONNECTED = "DIALOG_KEY_DISCONNECTED";
    /**
     * Intent extra keys read in onCreate. The article factory sets the id and the period, and the
     * login factory sets only the flag.
     */
    private static final String RECEIVE_KEY_ARTICLE_ID = "RECEIVE_KEY_ARTICLE_ID";
    private static final String RECEIVE_KEY_DELIVERY_PERIOD_KIND = "RECEIVE_KEY_DELIVERY_PERIOD_KIND";
    private static final String RECEIVE_KEY_IS_LOGIN = "RECEIVE_KEY_IS_LOGIN";
    /**
     * Injected fields, filled during super.onCreate in DaggerAppCompatActivity. The presenter
     * receives several of them, so it must be built after that call.
     */
    app.actionlog2.ActionLogger actionLogger;
    FeatureProvider activityIntentResolver;
    EnvironmentConfiguration environmentConfiguration;
    NikkeiUseCase mNikkeiUseCase;
    private NikkeiWebClient mPresenter;
    SetFeedSortOrderHandler setFeedSortOrderAndRefreshUseCase;
    AppPreferences sharedPreferences;

    /* The article id is the last path segment of the current page URL. */
    private String articleLinkURL() {
        // Example: the path /a/b/123 splits into empty, a, b and 123, so 123 is appended to the
        // base URL resource. Split drops a trailing empty string, so /a/b/ gives b. Only the share
        // item and the share appeal call this, and both are offered only after the menu saw an
        // article URL.
        String[] segments = Uri.parse(this.mPresenter.webView.getUrl()).getPath().split("/");
        String articleId = segments[segments.length - 1];
        return getString(R.string.url_nikkei_article_base) + articleId;
    }

    public static Intent newIntentForLogin(Context context) {
        Intent intent = new Intent(context, NikkeiWebViewActivity.class);
        intent.putExtra(RECEIVE_KEY_IS_LOGIN, true);
        return intent;
    }

    public static Intent newIntentForPreConnection(Context context) {
        // With no extras, onCreate passes a null article id, period -1 and login false.
        return new Intent(context, NikkeiWebViewActivity.class);
    }

    public static Intent newIntentWithArticleStates(Context context, String articleId, DayPart deliveryPeriodKind) {
        Intent intent = new Intent(context, NikkeiWebViewActivity.class).putExtra(RECEIVE_KEY_ARTICLE_ID, articleId);
        // The DayPart is stored as its raw int, which onCreate reads back with -1 as the default.
        // The period must not be null.
        intent.putExtra(RECEIVE_KEY_DELIVERY_PERIOD_KIND, deliveryPeriodKind.getRawValue());
        return intent;
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nikkei_web_view);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        Intent intent = getIntent();
        this.mPresenter = new NikkeiWebClient(this.mNikkeiUseCase, this.setFeedSortOrderAndRefreshUseCase, findViewById(R.id.root), this, intent.getStringExtra(RECEIVE_KEY_ARTICLE_ID), intent.getIntExtra(RECEIVE_KEY_DELIVERY_PERIOD_KIND, -1), intent.getBooleanExtra(RECEIVE_KEY_IS_LOGIN, false), this.environmentConfiguration, this.actionLogger);
        // The title starts empty and is replaced once onReceivedTitle reports the page title.
        AppUiUtils.setActionBarTitle(getSupportActionBar(), "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_nikkei_webview, menu);
        // A page counts as an article only when the WebView has a URL and ArticleUris accepts it
        // relative to the presenter's start URL.
        boolean isArticlePage = this.mPresenter.webView.getUrl() != null && ArticleUris.isArticleUri(Uri.parse(this.mPresenter.webView.getUrl()), this.mPresenter.startUrl);
        if (!isArticlePage) {
            menu.removeItem(R.id.menu_nikkei_article_share);
        } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !this.sharedPreferences.getPreferences().getBoolean("SHARED_KEY_NIKKEI_SHARE_APPEAL", false)) {
            // Show the share appeal only once.
            NikkeiShareAppealFragment.start(getSupportFragmentManager(), articleLinkURL(), this.mPresenter.serviceType);
            SharedPreferencesKt.putBooleanPref(this.sharedPreferences.getPreferences(), "SHARED_KEY_NIKKEI_SHARE_APPEAL", true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mPresenter.disposables.dispose();
    }

    @Override
    public void onDialogCancelled(@Nullable String str, @Nullable Bundle bundle) {
    }

    @Override
    public void onDialogClicked(String str, Bundle bundle, int i, boolean z) {
        if (DIALOG_KEY_DISCONNECTED.equals(str)) {
            finish();
        }
    }

    @Override
    public void onError(Throwable th) {
        // A disconnect shows a message, and clicking it finishes the activity through
        // onDialogClicked. Any other error finishes the activity at once.
        if (th instanceof NikkeiUseCase.NikkeiDisconnectedException) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            AlertDialogHelper.showMessage(supportFragmentManager, R.string.v8_activity_nikkei_web_view_nikkei_disconnected, DIALOG_KEY_DISCONNECTED);
            return;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            // Back steps through WebView history only when the page has finished loading and
            // history exists. Otherwise the default back handling runs.
            if (this.mPresenter.status == NikkeiWebClient.Status.PAGE_FINISHED && this.mPresenter.webView.canGoBack()) {
                this.mPresenter.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onLoginSucceeded() {
        ToastHelper.showToast(this, R.string.v8_toast_success_connect_nikkei_string);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenExternalBrowser(String str) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Item 16908332 closes the activity, the share item is handled below, and any other item
        // gets the default handling.
        if (itemId == 16908332) {
            finish();
            return true;
        } else if (itemId != R.id.menu_nikkei_article_share) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            DayPart dayPart = this.mPresenter.serviceType;
            // The share is logged only when the presenter has a service type, but the share intent
            // starts either way.
            if (dayPart != null) {
                this.actionLogger.logItemView(dayPart, 157010060);
            }
            startActivity(this.activityIntentResolver.getLinkFeature().createShareIntent(articleLinkURL(), CreatePostHintType.NIKKEI));
            return true;
        }
    }

    @Override
    public void onPageFinished(String str) {
        // Rebuilding the menu reruns onCreateOptionsMenu, so the share item and the appeal follow
        // the newly loaded page.
        invalidateOptionsMenu();
    }

    @Override
    public void onReceivedTitle(String str) {
        getSupportActionBar().setTitle(str);
    }

    @Override
    public void onStatusChange(NikkeiWebClient.Status status) {
    }

    @Override
    public void showProgressDialog() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ProgressDialogFragment.showProgressDialog(supportFragmentManager, "");
    }
}
