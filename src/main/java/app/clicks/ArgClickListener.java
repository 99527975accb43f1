/*
 * Routes a view click to one of four handlers. The handler is chosen by an integer kind fixed at
 * construction, and the stored target and argument are cast to the types that handler expects.
 * This lets one listener class serve several screens. The caller must pair each kind with objects
 * of matching types, or the cast throws ClassCastException when the view is clicked.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import net.dorviria.component.onair.ui.EventDetailBinders;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment;
import onair4.EventParticipant;
import option.Option;

public final class ArgClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The second parameter is stored as target and the third as argument, so callers pass (kind,
     * target, argument).
     */
    public ArgClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the default branch, the upload settings
        // next-button handler.
        switch (this.kind) {
            case 0:
                CsvDownloadUrlFragment.onShareClicked((CsvDownloadUrlFragment) this.target, (TextView) this.argument, view);
                return;
            case 1:
                EditCardInfoActivity.showToDatePicker((EditingCardInfo) this.target, (EditCardInfoActivity) this.argument, view);
                return;
            case 2:
                // Kind 2 handles the click inline instead of through a static helper, and the
                // clicked view is not used.
                EventDetailBinders eventDetailBinders = (EventDetailBinders) this.target;
                EventParticipant.PublicParticipant publicParticipant = (EventParticipant.PublicParticipant) this.argument;
                eventDetailBinders.actions.openPersonDetail(publicParticipant.personId, publicParticipant.personKind);
                return;
            default:
                UploadProfileCardSettingsFirstFragment.onNextButtonClick((UploadProfileCardSettingsFirstFragment) this.target, (Option) this.argument, view);
                return;
        }
    }
}
