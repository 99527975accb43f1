/*
 * Forwards a click to a static handler on one of two activities, picked by the kind given at
 * construction: 0 goes to the premium info handler and any other value goes to the birthdate
 * submit handler.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import dagger.android.support.DaggerAppCompatActivity;

import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final DaggerAppCompatActivity activity;

    public ActivityClickListener(DaggerAppCompatActivity daggerAppCompatActivity, int kind) {
        this.kind = kind;
        this.activity = daggerAppCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // The stored activity is cast to the branch's type, so a mismatched activity and kind
        // throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                PremiumInfoActivity.onPremiumButtonClick((PremiumInfoActivity) this.activity, view);
                return;
            default:
                BirthdateRegisterActivity.onSubmitClick((BirthdateRegisterActivity) this.activity, view);
                return;
        }
    }
}
