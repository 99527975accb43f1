/*
 * Click listener that opens the list of all colleagues through the components' actions, and first
 * logs an action index only when the current company status reports joined.
 */
package companylist;

import android.view.View;

import app.company4.CompanyStatus;

public final class ColleaguesClickListener implements View.OnClickListener {

    public final CompanyStatusComponents components;

    public ColleaguesClickListener(CompanyStatusComponents components) {
        this.components = components;
    }

    @Override
    public final void onClick(View view) {
        CompanyStatusComponents companyStatusComponents = this.components;
        // The status is read from the store on every click, so it reflects the store's value at
        // click time.
        if (companyStatusComponents.getCompanyStatusStore().getValue().isJoined()) {
            companyStatusComponents.getActionLogger().logIndex(999021002);
        }
        companyStatusComponents.getActions().showAllColleagues();
    }
}
