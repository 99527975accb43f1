package app.click.label;

import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;

/**
 * Kind 0 expects a CandidateLabelListAdapter owner, and any other kind expects an
 * UploadProfileCardSettingsSecondPastFragment. The owner is cast only on click, so a wrong pairing
 * fails there.
 */
public final class LabelClickListener implements android.view.View.OnClickListener {
    public final app.rx.zip.DisposableContainer actionOwner;
    public final int actionKind;

    public LabelClickListener(
            final app.rx.zip.DisposableContainer actionOwner,
            final int actionKind
    ) {
        this.actionKind = actionKind;
        this.actionOwner = actionOwner;
    }

    @Override
    public final void onClick(
            final android.view.View actionView
    ) {
        switch (actionKind) {
            case 0:
                onClick_0(actionView);
                break;
            // Unknown kinds fall through to the kind 1 handler.
            default:
            case 1:
                onClick_1(actionView);
                break;
        }
    }

    private void onClick_0(
            final android.view.View actionView
    ) {
        ((CandidateLabelListAdapter) actionOwner).listener.createNewLabel();
    }

    private void onClick_1(
            final android.view.View actionView
    ) {
        UploadProfileCardSettingsSecondPastFragment.handlePrimaryClick((UploadProfileCardSettingsSecondPastFragment) actionOwner, actionView);
    }
}
