/*
 * Click listener with one kind, 0, which asks a CandidateLabelListAdapter's actions to create a
 * new label.
 */
package app.click.label;

import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter;

/**
 * Kind 0 expects a CandidateLabelListAdapter owner. The owner is cast only on click, so a wrong
 * pairing fails there.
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
        // There is no default branch here, so any kind other than 0 makes a click do nothing at
        // all.
        switch (actionKind) {
            case 0:
                onClick_0(actionView);
                break;
        }
    }

    /**
     * The clicked view is not used; only the owner's actions object is called.
     */
    private void onClick_0(
            final android.view.View actionView
    ) {
        ((CandidateLabelListAdapter) actionOwner).getActions$app().createNewLabel();
    }
}
