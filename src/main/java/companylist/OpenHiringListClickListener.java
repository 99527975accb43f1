/*
 * Click listener that opens the hiring list, first logging its own action index only when the
 * current company status is not joined.
 */
package companylist;

import android.view.View;

import app.company4.CompanyStatus;

public final class OpenHiringListClickListener implements View.OnClickListener {
    public final CompanyStatusDependencies dependencies;

    public OpenHiringListClickListener(CompanyStatusDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void onClick(View view) {
        CompanyStatusDependencies companyStatusDependencies = this.dependencies;
        // The status comes from the store on each click rather than being cached at construction.
        if (!companyStatusDependencies.getCompanyStatusStore().getValue().isJoined()) {
            companyStatusDependencies.getActionLogger().logIndex(999021013);
        }
        companyStatusDependencies.getActions().openHiringList();
    }
}
