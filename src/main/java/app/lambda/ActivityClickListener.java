/*
 * Routes a view click to the static handleClick method of one of four activities. An integer fixed
 * at construction picks the activity, so one listener class serves several screens. The stored
 * activity is cast to the type that the chosen branch expects, so the integer and the activity
 * passed together must match, or the cast throws ClassCastException.
 */
package app.lambda;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity;
import net.dorviria.component.onboarding.ui.CreateManualProfileCardActivity;
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final AppCompatActivity $activity;

    public ActivityClickListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.$activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0, 1 and 2 each pick their own handler; any other value, for example 3 or -1,
        // falls through to the TalteTecSecondActivity handler.
        switch (this.classId) {
            case 0:
                SetUserIdActivity.handleClick((SetUserIdActivity) this.$activity, view);
                return;
            case 1:
                SettingAboutEightActivity.handleClick((SettingAboutEightActivity) this.$activity, view);
                return;
            case 2:
                CreateManualProfileCardActivity.handleClick((CreateManualProfileCardActivity) this.$activity, view);
                return;
            default:
                TalteTecSecondActivity.handleClick((TalteTecSecondActivity) this.$activity, view);
                return;
        }
    }
}
