/*
 * Click listener that follows the company through the wrapper's actions on each click, with no
 * status check and no logging.
 */
package companylist;

import android.view.View;

public final class FollowCompanyPanelListener implements View.OnClickListener {
    public final ActionsWrapper actionsWrapper;

    public FollowCompanyPanelListener(ActionsWrapper actionsWrapper) {
        this.actionsWrapper = actionsWrapper;
    }

    @Override
    public final void onClick(View view) {
        this.actionsWrapper.getActions().followCompany();
    }
}
