/*
 * Click listener whose actionType chooses the handler: 0 casts the target to an icon click
 * listener and calls onIconClicked, and any other value treats the target as a
 * NikkeiShareAppealFragment and passes the clicked view to its share handler.
 */
package app.presentation;

import android.view.View;

import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;

public final class ClickActionHandler implements View.OnClickListener {

    // Selects which kind of target this listener dispatches to.
    public final int actionType;

    /**
     * Its runtime type must match actionType, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * The flags come first here, unlike most wrappers in this package that take them last.
     */
    public ClickActionHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((ProfileIconBinder.IconClickListener) this.target).onIconClicked();
                return;
            default:
                NikkeiShareAppealFragment.onShareButtonClick((NikkeiShareAppealFragment) this.target, view);
                return;
        }
    }
}
