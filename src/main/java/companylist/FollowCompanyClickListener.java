/*
 * Click listener that asks the holder's actions to follow the company on every click, ignoring the
 * clicked view and logging nothing.
 */
package companylist;

import android.view.View;

public final class FollowCompanyClickListener implements View.OnClickListener {
    public final ActionsHolder actionsHolder;

    public FollowCompanyClickListener(ActionsHolder actionsHolder) {
        this.actionsHolder = actionsHolder;
    }

    @Override
    public final void onClick(View view) {
        this.actionsHolder.getActions().followCompany();
    }
}
