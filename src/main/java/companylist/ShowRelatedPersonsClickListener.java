/*
 * Click listener that shows all related persons through the dependencies' actions, first logging
 * an action index only when the company status store's current value is not joined.
 */
package companylist;

import android.view.View;

import app.company4.CompanyStatus;

public final class ShowRelatedPersonsClickListener implements View.OnClickListener {
    public final ContextActionsDependencies dependencies;

    public ShowRelatedPersonsClickListener(ContextActionsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void onClick(View view) {
        ContextActionsDependencies contextActionsDependencies = this.dependencies;
        if (!contextActionsDependencies.getCompanyStatusStore().getValue().isJoined()) {
            contextActionsDependencies.getActionLogger().logIndex(999021016);
        }
        // This runs whether or not the log step ran.
        contextActionsDependencies.getActions().showAllRelatedPersons();
    }
}
