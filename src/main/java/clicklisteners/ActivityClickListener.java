/*
 * Routes View clicks for several screens through one listener class; the id given at construction
 * picks the handler and the type the stored target is cast to. Ids 0 to 3 go to a close handler, a
 * preview listener, a settings handler and a camera action. A target whose type does not match its
 * id throws ClassCastException on click.
 */
package clicklisteners;

import android.view.View;

import app.priletia.TaltaTiaActions;
import app.onair.eventdetail.OnAirPreviewClickListener;

import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int clickId;
    public final Object target;

    public ActivityClickListener(Object target, int id) {
        this.clickId = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                WelrerioVirtualCardReceivedAndReturnedActivity.onCloseClicked((WelrerioVirtualCardReceivedAndReturnedActivity) this.target, view);
                return;
            case 1:
                ((OnAirPreviewClickListener) this.target).invoke(view);
                return;
            case 2:
                SettingAboutEightActivity.handleClick((SettingAboutEightActivity) this.target, view);
                return;
            case 3:
                // Id 3 logs a fixed action code through the target's logger before opening the
                // camera, so the log entry always comes first.
                TaltaTiaActions taltaTiaActions = (TaltaTiaActions) this.target;
                taltaTiaActions.actionLogger.logAction(142010030);
                taltaTiaActions.actions.openCamera();
                return;
            // Any id other than 0 to 3, including negative ids, lands here, so the target must
            // then be a TalteTecSecondActivity.
            default:
                TalteTecSecondActivity.handleClick((TalteTecSecondActivity) this.target, view);
                return;
        }
    }
}
