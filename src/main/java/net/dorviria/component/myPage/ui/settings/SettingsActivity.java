/*
 * Hosts the settings screen. It sets the toolbar title and places OtherSettingsFragment in the
 * content frame. From the home button it closes itself only when the fragment back stack is empty.
 */
package net.dorviria.component.myPage.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerAppCompatActivity;
import net.dorviria.R;
import app.cardimage.AppUiUtils;

public class SettingsActivity extends DaggerAppCompatActivity {

    /**
     * Tag under which the fragment is placed, so the fragment can be found by tag later.
     */
    private static final String TAG_FRAGMENT_SETTING = "TAG_FRAGMENT_SETTING";

    /**
     * Builds an explicit intent with no extras; the caller starts it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        AppUiUtils.setActionBarTitle(getSupportActionBar(), getString(R.string.other_settings_title_navigation_bar));

        // After recreation the fragment manager restores the existing fragment, so the transaction
        // runs only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_settings_content_frame, new OtherSettingsFragment(), TAG_FRAGMENT_SETTING)
                    .commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                final FragmentManager fragmentManager = getSupportFragmentManager();
                // With back stack entries, the home press is left to the superclass; only with
                // none does the activity finish.
                if (fragmentManager.getBackStackEntryCount() != 0) {
                    return super.onOptionsItemSelected(item);
                }

                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
