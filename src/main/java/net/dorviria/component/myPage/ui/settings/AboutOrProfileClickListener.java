/*
 * Routes a click to one of two static activity handlers, picked by the integer kind fixed at
 * construction, and passes the stored activity and the clicked view through unchanged.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import dagger.android.support.DaggerAppCompatActivity;

import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity;

public final class AboutOrProfileClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled specially; every other value, negative ones included, takes the default
     * branch.
     */
    public final int kind;
    public final DaggerAppCompatActivity activity;

    /**
     * The activity must be of the type its kind is cast to, because nothing checks the pairing
     * when the listener is built.
     */
    public AboutOrProfileClickListener(DaggerAppCompatActivity daggerAppCompatActivity, int kind) {
        this.kind = kind;
        this.activity = daggerAppCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a SettingAboutEightActivity and any other kind a
        // TalteTecSecondActivity. Another activity makes the cast throw.
        switch (this.kind) {
            case 0:
                SettingAboutEightActivity.onAboutRowClick((SettingAboutEightActivity) this.activity, view);
                return;
            default:
                TalteTecSecondActivity.onNextClick((TalteTecSecondActivity) this.activity, view);
                return;
        }
    }
}
