/*
 * Shows the user's premium contract: a plan name, a labelled date, and a change-plan link whose
 * text and target depend on status and purchase origin. onCreate starts a background thread that
 * rebuilds a cached status from preferences, waits for it, and renders that result at once. It
 * then subscribes to the latest-status use case, and each success event re-renders the same views.
 * The link opens a help or terms page, or launches the mail feature's intent for a result; an OK
 * result subscribes again. All subscriptions gathered here are released in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import dagger.android.support.DaggerAppCompatActivity;

import app.cardimage.AppUiUtils;
import app.cardimage.EventTypeUtils;
import app.preferences.AppPreferences;
import app.preferences.SharedPreferenceKey;
import app.premium.IntentKind;
import app.premium.LicenseStatus;
import app.premium.PurchaseOrigin;
import app.userstatus.PremiumInfo;
import app.util4.DateFormatsKt;
import intents.FeatureProvider;
import usecase.UseCase;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import functions.Functions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import net.dorviria.R;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;

public class PremiumInfoActivity extends DaggerAppCompatActivity {

    @Inject
    LoadLatestPremiumContractStatusUseCase loadLatestPremiumContractStatusUseCase;
    @Inject
    FeatureProvider activityIntentResolver;

    /**
     * Holds every use case subscription; each getLatestContent call adds one, and all of them are
     * disposed together in onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Written by the init thread and read on the main thread after join; it keeps the
     * preference-based status and is not replaced by later use case results.
     */
    private PremiumInfo contractStatus;
    /**
     * Tags the mail feature launch so onActivityResult can recognise its return.
     */
    private static final int REQUEST_CODE_PREMIUM_PROMOTE = 10023;

    private final Thread mInitializeThread = new Thread(new Runnable() {
        @Override
        public void run() {
            Context appContext = getApplicationContext();
            SharedPreferences preferences = AppPreferences.getPreferences(appContext);

            // Each stored value is read under the key enum's name, with an empty string when
            // absent, and then passed with that same name to PremiumInfo.decodeValue.
            String runFromDate = preferences.getString(SharedPreferenceKey.SHARED_KEY_PREMIUM_RUN_FROM_TIME.name(), "");
            runFromDate = PremiumInfo.decodeValue(SharedPreferenceKey.SHARED_KEY_PREMIUM_RUN_FROM_TIME.name(), runFromDate);

            String runToDate = preferences.getString(SharedPreferenceKey.SHARED_KEY_PREMIUM_RUN_TO_TIME.name(), "");
            runToDate = PremiumInfo.decodeValue(SharedPreferenceKey.SHARED_KEY_PREMIUM_RUN_TO_TIME.name(), runToDate);

            //if dont not exist run_to_date contract status in preferences
            if (TextUtils.isEmpty(runToDate)) {
                // No stored end date means there is no cached contract, and null sends
                // displayPremiumStatus down its placeholder branch.
                contractStatus = null;
                return;
            }

            // Absent kind and status fall back to PREMIUMTICKET and PREMIUM, so only the end date
            // decides whether a cached status exists.
            PurchaseOrigin premiumKind = PurchaseOrigin.of(preferences.getInt(SharedPreferenceKey.SHARED_KEY_PREMIUM_KIND.name(), PurchaseOrigin.PREMIUMTICKET.getRawValue()));
            LicenseStatus premiumStatus = LicenseStatus.of(preferences.getInt(SharedPreferenceKey.SHARED_KEY_PREMIUM_STATUS.name(), LicenseStatus.PREMIUM.getRawValue()));
            String premiumName = preferences.getString(SharedPreferenceKey.SHARED_KEY_PREMIUM_NAME.name(), "");
            premiumName = PremiumInfo.decodeValue(SharedPreferenceKey.SHARED_KEY_PREMIUM_NAME.name(), premiumName);
            // The end date becomes the displayed date.
            contractStatus = new PremiumInfo(premiumKind, premiumStatus, premiumName, runToDate);
        }
    });

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread reads preferences while the layout inflates; the join below then waits, so
        // contractStatus is settled before it is shown.
        mInitializeThread.start();
        setContentView(R.layout.activity_premium_info);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        AppUiUtils.setActionBarTitle(getSupportActionBar(), getString(R.string.premium_contract_status_title_navigation_bar));

        try {
            // If the wait is interrupted, display goes ahead with whatever contractStatus holds at
            // that moment, which may still be null.
            mInitializeThread.join();
        } catch (final InterruptedException _e) {
            // Nothing to do.
        }

        // The first render uses cached data; getLatestContent may later overwrite the same views
        // when the use case reports success.
        displayPremiumStatus(contractStatus);

        //call back latest data
        getLatestContent();

        AppUiUtils.setActionBarTitleRes(getSupportActionBar(), true, R.string.v8_activity_premium_info_title);
    }

    private void bindChangePlanText(TextView changePlanText) {
        changePlanText.setText(getChangePlanStringResourceId());
        // A premium user whose origin is a ticket or a company gets no link; in every other case
        // the link stays as it is, with the text chosen above.
        if (contractStatus.status.isPremium() && contractStatus.origin.isTicketOrCompany()) {
            changePlanText.setVisibility(View.GONE);
        }
        changePlanText.setOnClickListener(this::handleChangePlanClick);
    }


    /**
     * Null fills the views with placeholders and hides the link; otherwise the stored date string
     * is parsed, possibly shifted by a day, and prefixed with a label picked by status and origin.
     */
    private void displayPremiumStatus(PremiumInfo premiumStatus) {
        final TextView changePlanText = findViewById(R.id.activity_premium_info_change_plan_text);
        final TextView dateText = findViewById(R.id.activity_premium_info_date_text);
        final TextView premiumName = findViewById(R.id.activity_premium_info_name_text);

        if (premiumStatus == null) {
            changePlanText.setVisibility(View.INVISIBLE);
            dateText.setText(R.string.v8_activity_premium_info_next_update_date);
            premiumName.setText("--");
            return;
        }

        StringBuilder dateInfo = new StringBuilder("");

        // The pattern expects a numeric offset such as +0900 after the seconds; a value that fails
        // to parse falls back to the current time, so today's date is shown instead of an error.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        bindChangePlanText(changePlanText);

        Date date;
        try {
            date = sdf.parse(premiumStatus.date);
        } catch (ParseException e) {
            date = new Date();
        }

        // ユーザ状態に基づく表示文言（文字列）の選択
        switch (premiumStatus.status) {
            case PREMIUM:
            case TMP_PREMIUM:
                if (premiumStatus.origin == PurchaseOrigin.PREMIUMTICKET) {
                    dateInfo.append(getString(R.string.v8_activity_premium_info_expiration_date));
                } else {
                    dateInfo.append(getString(R.string.v8_activity_premium_info_next_update_date));
                    // For plans that do not come from a ticket, the next update date shown is one
                    // day after the stored end time.
                    date = addOneDay(date);
                }
                break;

            case FAILED:
            case EXPIRED:
                dateInfo.append(getString(R.string.v8_activity_premium_info_expired_date));
                break;
        }
        // A status other than the four handled above adds no label, leaving only the formatted
        // date.
        dateInfo.append(DateFormatsKt.formatDate(date, this));

        dateText.setText(dateInfo);
        premiumName.setText(premiumStatus.name);
    }

    /**
     * Calendar rolls the day over month and year ends, so a time on the last day of a month moves
     * to the first of the next, keeping the time of day.
     */
    private Date addOneDay(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1); // 1日足す
        date = calendar.getTime();
        return date;
    }

    @StringRes
    private int getChangePlanStringResourceId() {
        // Expired ticket or company users get the register text, other expired users the premium
        // link text, and anyone not expired the change-plan text.
        if (contractStatus.status.isExpired()) {
            if (contractStatus.origin.isTicketOrCompany()) {
                return R.string.v8_activity_premium_info_register_premium;
            }
            return R.string.premium_contract_status_premium_link;
        }
        return R.string.v8_activity_premium_info_change_plan;
    }

    private void handleChangePlanClick(final View view) {
        // Expired company contracts open the company help page, other expired ones launch the mail
        // feature for a result, and contracts that are not expired open the premium terms page.
        if (contractStatus.status.isExpired()) {
            if (contractStatus.origin == PurchaseOrigin.COMPANY) {
                final Intent directoryIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.getString(R.string.url_company_premium_help)));
                startActivity(directoryIntent);
            } else {
                final Intent intent = activityIntentResolver.getMailFeature().createIntent(null, IntentKind.SETTING_LIST);
                startActivityForResult(intent, REQUEST_CODE_PREMIUM_PROMOTE);
            }
        } else {
            final Intent directoryIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.getString(R.string.url_premium_term)));
            startActivity(directoryIntent);
        }
    }

    /** The change-plan link's handler under the name ActivityClickListener kind 0 calls. */
    static void onPremiumButtonClick(PremiumInfoActivity activity, View view) {
        activity.handleChangePlanClick(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getLatestContent() {
        // Filters the use case's state source to UseCaseEvent items and hands each one to a
        // PremiumInfoCallback built around this activity; errors go to Functions.ON_ERROR_MISSING.
        Flowable observer = EventTypeUtils.toStateSource(loadLatestPremiumContractStatusUseCase)
                .ofType(UseCase.UseCaseEvent.class);

        compositeDisposable.add(observer.subscribe(new PremiumInfoCallback(this), Functions.ON_ERROR_MISSING));
    }

    /**
     * Only a success event changes the screen: its result is cast to LoadStatusResult and the
     * contract status is rendered. Any other event is ignored.
     */
    void handleLatestContent(UseCase.UseCaseEvent event) {
        if (event instanceof UseCase.UseCaseEvent.SuccessEvent) {
            UseCase.UseCaseEvent.SuccessEvent eventBody = (UseCase.UseCaseEvent.SuccessEvent) event;
            LoadLatestPremiumContractStatusUseCase.LoadStatusResult response = (LoadLatestPremiumContractStatusUseCase.LoadStatusResult) eventBody.getResult();
            displayPremiumStatus(response.getContractStatus());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK from the mail feature subscribes again, adding another subscription next to the
        // one made in onCreate.
        if (requestCode == REQUEST_CODE_PREMIUM_PROMOTE && resultCode == Activity.RESULT_OK) {
            getLatestContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing after super ends every status subscription held by this activity.
        compositeDisposable.dispose();
    }
}
