/*
 * Dispatches a click to one of four handlers by the kind set at construction. The owner is held as
 * a DisposableContainer and narrowed to the matching class per kind.
 */
package app.click.label;

import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import net.dorviria.component.chat.ui.room.viewHolders.UnknownMessageKindViewHolder;
import net.dorviria.component.label.ui.attach.ZensaZoActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;

/**
 * Kinds 0 to 3 expect ZensaZoActivity, UploadProfileCardSettingsSecondPastFragment,
 * BirthdateRegisterActivity and ChatRoomPresenter, in that order. The owner is cast only when
 * clicked, so a mismatched owner throws ClassCastException then, not at construction.
 */
public final class ActivityClickListener implements android.view.View.OnClickListener {
    public final app.rx.zip.DisposableContainer actionOwner;
    public final int actionKind;

    public ActivityClickListener(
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
        // The kind is read on every click, and since it is final the same handler runs each time.
        switch (actionKind) {
            case 0:
                onClick_0(actionView);
                break;
            case 1:
                onClick_1(actionView);
                break;
            case 2:
                onClick_2(actionView);
                break;
            // Every kind outside 0 to 2 is handled as kind 3, so kind 9 reaches ChatRoomPresenter.
            default:
            case 3:
                onClick_3(actionView);
                break;
        }
    }

    private void onClick_0(
            final android.view.View actionView
    ) {
        // Kinds 0 to 2 hand the owner and the view to a static handler of the owner's class.
        ZensaZoActivity.onClearClick((ZensaZoActivity) actionOwner, actionView);
    }

    private void onClick_1(
            final android.view.View actionView
    ) {
        UploadProfileCardSettingsSecondPastFragment.handleSecondaryClick((UploadProfileCardSettingsSecondPastFragment) actionOwner, actionView);
    }

    private void onClick_2(
            final android.view.View actionView
    ) {
        BirthdateRegisterActivity.handleClick((BirthdateRegisterActivity) actionOwner, actionView);
    }

    /**
     * Unlike the other kinds, this one ignores the clicked view and calls an instance method on
     * the presenter.
     */
    private void onClick_3(
            final android.view.View actionView
    ) {
        final int n = UnknownMessageKindViewHolder.ITEM_VIEW_TYPE;
        ((ChatRoomPresenter) actionOwner).onPlayStoreClick();
    }
}
