/*
 * Routes View clicks to static handlers of four Dagger-injected activities, picked by the id set
 * at construction; each handler receives the stored activity, cast to its own type, and the
 * clicked view.
 */
package clicklisteners;

import android.view.View;

import dagger.android.support.DaggerAppCompatActivity;

import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.onboarding.ui.CreateManualProfileCardActivity;
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity;

public final class DaggerActivityClickListener implements View.OnClickListener {
    public final int clickId;
    public final DaggerAppCompatActivity activity;

    public DaggerActivityClickListener(DaggerAppCompatActivity act, int id) {
        this.clickId = id;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                WelrerioVirtualCardReceivedAndReturnedActivity.onOpenProfileClicked((WelrerioVirtualCardReceivedAndReturnedActivity) this.activity, view);
                return;
            case 1:
                SettingAboutEightActivity.handleSecondClick((SettingAboutEightActivity) this.activity, view);
                return;
            case 2:
                CreateManualProfileCardActivity.handleClick((CreateManualProfileCardActivity) this.activity, view);
                return;
            // Every id other than 0, 1 or 2, negative ones included, reaches this branch, so the
            // activity must then be a TalteTecSecondActivity or the cast throws
            // ClassCastException.
            default:
                TalteTecSecondActivity.handleSecondClick((TalteTecSecondActivity) this.activity, view);
                return;
        }
    }
}
