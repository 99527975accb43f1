/*
 * Settings screen with one switch that controls whether invite mails are sent, backed by the
 * injected preferences object. When the view is created, the switch is set from the stored value.
 * Tapping the set button flips the switch and writes the new value back. The action-bar home item
 * pops the parent back stack instead of finishing the activity.
 */
package net.dorviria.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import app.preferences.AppPreferences;


import net.dorviria.R;

public class SettingInviteFragment extends EightSettingsBaseFragment {

    /**
     * Assigned from outside by SettingInviteFragmentInjector, and must be set before onCreateView,
     * which reads and writes it.
     */
    AppPreferences eightSharedPreferences;

    private Switch mInviteModeSwitch;

    @Override
    public String getTitle() {
        return getString(R.string.v8_fragment_setting_invite_title_string);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_setting_invite, container, false);
        // Without this the fragment gets no onOptionsItemSelected calls, so the home item would
        // not pop the back stack.
        setHasOptionsMenu(true);
        mInviteModeSwitch = (Switch) view.findViewById(R.id.inviteModeSwitch);
        final View setButton = view.findViewById(R.id.fragment_setting_invite_set_button);
        setButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button acts as the toggle: the new state is the inverse of the current one,
                // applied to both the switch and the preference.
                final boolean isChecked = !mInviteModeSwitch.isChecked();
                mInviteModeSwitch.setChecked(isChecked);
                eightSharedPreferences.setSendInviteMail(isChecked);
            }
        });

        mInviteModeSwitch.setChecked(eightSharedPreferences.isSendInviteMail());

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getParentFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
