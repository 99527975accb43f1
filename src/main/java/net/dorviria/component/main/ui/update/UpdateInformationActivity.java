/*
 * Shows an update prompt whose title and message come from country-dependent settings, with a
 * button that opens the review URI. onCreate first records NO_DISPLAY as the update navigation
 * kind, then leaves at once if the update information feature is off. The back key and the toolbar
 * home item both go through finishWithGoHome, which logs, starts the main activity on the
 * configured home tab and finishes this one. The injected fields are filled by
 * DaggerAppCompatActivity during super.onCreate, so they can be used only after that call.
 */
package net.dorviria.component.main.ui.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.app.domain.intent.ActivityIntentResolver;
import base.app.domain.usecase.main.update.NavigationKindUseCase;
import base.app.infra.FeatureFlags;
import base.app.infra.log.ActionLogger;
import base.app.model.navigation.NavigationTarget;
import base.app.model.settings.CountryDependentSettings;
import base.app.model.update.UpdateNavigationKind;
import base.app.ui.view.ViewHelper;
import base.app.util.AppUtils;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import net.dorviria.R;

/**
 * アップデートを案内するActivity。
 */
public class UpdateInformationActivity extends DaggerAppCompatActivity {

    @Inject public ActionLogger actionLogger;
    @Inject public CountryDependentSettings countryDependentSettings;
    @Inject public ActivityIntentResolver activityIntentResolver;
    @Inject public FeatureFlags feature;
    @Inject public NavigationKindUseCase changeUpdateNavigationKindUseCase;

    /**
     * A plain explicit intent with no extras; nothing in this activity reads data from its
     * starting intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, UpdateInformationActivity.class);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key on its down event so the framework's own back handling for that
        // event doesn't run; all other keys and actions go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishWithGoHome();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same exit path as the back key, so both log and return to
        // the main screen.
        if (item.getItemId() == android.R.id.home) {
            finishWithGoHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the feature check, so NO_DISPLAY is recorded even when the screen exits
        // straight away.
        changeUpdateNavigationKindUseCase.execute(UpdateNavigationKind.NO_DISPLAY);
        if (!feature.isUpdateInformationEnabled()) {
            // Returning here skips setContentView, so none of the findViewById calls below may run
            // on this path.
            finishWithGoHome();
            return;
        }
        setContentView(R.layout.activity_update_information);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // The toolbar must be the support action bar before getSupportActionBar is used at the end
        // of onCreate.
        setSupportActionBar(toolbar);

        TextView title = findViewById(R.id.activity_update_information_title);
        title.setText(countryDependentSettings.getUpdateInformationTitle());

        TextView message = findViewById(R.id.activity_update_information_message);
        message.setText(countryDependentSettings.getUpdateInformationMessage());

        TextView goButton = findViewById(R.id.activity_update_information_go_button);
        goButton.setOnClickListener(view -> {
            actionLogger.log(R.array.actionlog_update_information_tap_review);
            Intent intent = new Intent(Intent.ACTION_VIEW, countryDependentSettings.getReviewUri());
            // NEW_TASK opens the review target in its own task rather than on top of this
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        // Logged only once the screen is fully built, so the disabled path never records a
        // display.
        actionLogger.log(R.array.actionlog_update_information_display);
        // Reads the title after setText so the accessibility text matches the country-dependent
        // title just shown.
        ViewHelper.instance.setAccessibilityText(title, title.getText().toString());
        ViewHelper.instance.setupActionBar(getSupportActionBar(), true, getString(R.string.v8_activity_update_infomation_title, AppUtils.getAppName(this)));
    }

    private void finishWithGoHome() {
        actionLogger.log(R.array.actionlog_update_information_back);
        // Targets the home tab from the feature flags with no navigation target and a null final
        // argument.
        Intent intent = activityIntentResolver.main().createIntent(feature.getHomeTab(), NavigationTarget.NONE, null);
        // CLEAR_TOP removes any activities above an existing main activity; finish() also closes
        // this one when no such instance exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
