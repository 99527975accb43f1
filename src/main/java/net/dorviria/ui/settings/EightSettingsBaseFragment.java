/*
 * Pushes a title and two display flags into the host activity's support action bar every time a
 * settings fragment starts. Subclasses must supply the title, and may override the flags, which by
 * default hide the logo and show the title.
 */
package net.dorviria.ui.settings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.support.DaggerFragment;

/**
 * 設定画面FragmentのActionBar周りの状態をどうするかを吸収して隠蔽する
 */
public abstract class EightSettingsBaseFragment extends DaggerFragment {

    public abstract String getTitle();

    public boolean isDisplayUseLogoEnabled() {
        return false;
    }

    public boolean isDisplayShowTitleEnabled() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        setActionBar();
    }

    public void setActionBar() {
        // Returns early when detached or when the host is not an AppCompatActivity, leaving the
        // action bar as it was.
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(getTitle());
        actionBar.setDisplayUseLogoEnabled(isDisplayUseLogoEnabled());
        actionBar.setDisplayShowTitleEnabled(isDisplayShowTitleEnabled());
    }
}
