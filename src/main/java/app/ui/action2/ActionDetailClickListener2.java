/*
 * Forwards every tap to the pre-connection opener on the binder's bind field; the clicked view is
 * ignored and the listener keeps no state of its own.
 */
package app.ui.action2;

import android.view.View;

public final class ActionDetailClickListener2 implements View.OnClickListener {
    public final PostItemNewsCompanyBinder presenter;

    public ActionDetailClickListener2(PostItemNewsCompanyBinder postItemNewsCompanyBinder) {
        this.presenter = postItemNewsCompanyBinder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.bind.openNikkeiPreConnection();
    }
}
