/*
 * Click listener that unfollows the company through the wrapper's actions on each click, without
 * checking status or logging anything.
 */
package companylist;

import android.view.View;

public final class UnfollowCompanyPanelListener implements View.OnClickListener {
    public final ActionsWrapper actionsWrapper;

    public UnfollowCompanyPanelListener(ActionsWrapper actionsWrapper) {
        this.actionsWrapper = actionsWrapper;
    }

    @Override
    public final void onClick(View view) {
        this.actionsWrapper.getActions().unFollowCompany();
    }
}
