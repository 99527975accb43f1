/*
 * Screen for reporting a person as spam, spoofing or other. Callers build the launch intent
 * through one of two factories, which choose the title and message strings and carry the person
 * id. A button click sends the matching report type through the people API while a progress dialog
 * is shown. Success replaces the progress dialog with a finished message whose button closes the
 * activity; failure only dismisses the progress dialog. Requests in flight are tracked in a
 * CompositeDisposable that is cleared on destroy.
 */
package net.dorviria.ui.spammerReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import dagger.android.support.DaggerAppCompatActivity;

import app.cardimage.AppUiUtils;

import app.api.ApiBuilder;
import app.api.PeopleApi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import functions.Action;
import functions.Consumer;

import net.dorviria.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.AlertDialogHelper;
import net.dorviria.common.ui.dialogs.ProgressDialogFragment;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class SpammerReportActivity
        extends DaggerAppCompatActivity
        implements AlertDialogFragment.DialogCallbacks, View.OnClickListener {

    /**
     * Intent extra keys: newIntent writes them, and onCreate and getPersonId read them back.
     */
    private static final String RECEIVE_KEY_TITLE = "RECEIVE_KEY_TITLE";
    private static final String RECEIVE_KEY_MESSAGE = "RECEIVE_KEY_MESSAGE";
    private static final String RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID";

    /**
     * Tag of the finished dialog; onDialogClicked matches it to close the screen.
     */
    private static final String DIALOG_KEY_FINISHED = "DIALOG_KEY_FINISHED";

    /**
     * Report categories and the integer codes sent to the API: SPAM is 1, SPOOFING is 2 and OTHERS
     * is 3.
     */
    public enum ReportType {
        SPAM(1),
        SPOOFING(2),
        OTHERS(3);

        private final int val;

        ReportType(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    /**
     * Set by SpammerReportActivityInjector; sendReport builds a PeopleApi from it for each report.
     */
    ApiBuilder<PeopleApi> peopleApiProvider;

    /**
     * Holds the observer of every report sent, so onDestroy can dispose of them before their
     * callbacks reach a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent newIntentFromExchangeRequest(Context context, long personId) {
        return newIntent(
                context,
                context.getString(R.string.v8_activity_spammer_report_title_from_exchange_request),
                context.getString(R.string.v8_activity_spammer_report_message_from_exchange_request),
                personId);
    }

    public static Intent newIntentFromDisplayPersonInfo(Context context, long personId) {
        return newIntent(
                context,
                context.getString(R.string.v8_activity_spammer_report_title_from_display_person_info),
                context.getString(R.string.v8_activity_spammer_report_message_from_display_person_info),
                personId);
    }

    /**
     * Shared builder for both factories. The person id is stored as a long extra, which
     * getPersonId reads back with -1 as the default.
     */
    private static Intent newIntent(Context context, String title, String message, long personId) {
        Intent i = new Intent(context, SpammerReportActivity.class);
        i.putExtra(RECEIVE_KEY_TITLE, title);
        i.putExtra(RECEIVE_KEY_MESSAGE, message);
        i.putExtra(RECEIVE_KEY_PERSON_ID, personId);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spammer_report);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        AppUiUtils.setActionBarTitle(actionBar, getIntent().getStringExtra(RECEIVE_KEY_TITLE));

        TextView message = (TextView) findViewById(R.id.activity_spammer_report_message);
        message.setText(getIntent().getStringExtra(RECEIVE_KEY_MESSAGE));

        View buttonSpam = findViewById(R.id.activity_spammer_report_button_spam);
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        buttonSpam.setOnClickListener(this);

        View buttonSpoofing = findViewById(R.id.activity_spammer_report_button_spoofing);
        buttonSpoofing.setOnClickListener(this);

        View buttonOthers = findViewById(R.id.activity_spammer_report_button_others);
        buttonOthers.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every tracked observer but, unlike dispose, leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDialogCancelled(final String key, Bundle parcelable) {
        finish();
    }

    @Override
    public void onDialogClicked(final String key, Bundle parcelable, int whichButton, boolean isChecked) {
        // Only the finished dialog's button closes the activity; clicks on any other key are
        // ignored.
        switch (key) {
            case DIALOG_KEY_FINISHED:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_spammer_report_button_spam) {
            sendReport(ReportType.SPAM);
        } else if (id == R.id.activity_spammer_report_button_spoofing) {
            sendReport(ReportType.SPOOFING);
        } else if (id == R.id.activity_spammer_report_button_others) {
            sendReport(ReportType.OTHERS);
        }
    }

    private long getPersonId() {
        Intent i = getIntent();
        // Returns -1 when the extra is absent, and sendReport passes that value on unchanged.
        return i.getLongExtra(RECEIVE_KEY_PERSON_ID, -1);
    }

    private void sendReport(ReportType reportType) {
        // Shown before the request starts; the success and error callbacks both dismiss it.
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), "");

        // A new API instance is built for every report, using the builder's own api type.
        PeopleApi api = peopleApiProvider.create(peopleApiProvider.getApiType());
        Completable request = api.reportSpammer(getPersonId(), reportType.getValue());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Results are delivered on the main thread because both callbacks work with dialogs
        // through the fragment manager.
        Completable scheduledRequest = request.observeOn(scheduler);
        Action onComplete = new Action() {
            @Override
            public void run() {
                ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());

                // The finished dialog is tagged DIALOG_KEY_FINISHED, so pressing its button
                // reaches onDialogClicked and ends the activity.
                AlertDialogHelper.showMessage(getSupportFragmentManager(), R.string.v8_activity_spammer_report_finished_message, DIALOG_KEY_FINISHED);
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public void accept(Object obj) {
                // The error object is ignored; the user stays on the screen and can choose a type
                // again.
                ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
            }
        };
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        // Added before subscribing, so a destroy that happens during the request still disposes of
        // it.
        disposables.add(observer);
        scheduledRequest.subscribe(observer);
    }
}
