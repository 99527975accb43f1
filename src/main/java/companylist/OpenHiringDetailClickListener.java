/*
 * Click listener bound to one hiring item: on each click it logs an action index only when the
 * company status is not joined, then opens the hiring detail for that item.
 */
package companylist;

import android.view.View;

import app.company4.CompanyStatus;
import app.company4.ListItem;

public final class OpenHiringDetailClickListener implements View.OnClickListener {
    public final ImageActionsDependencies dependencies;

    public final ListItem.HiringItem hiringItem;

    public OpenHiringDetailClickListener(ImageActionsDependencies dependencies, ListItem.HiringItem hiringItem) {
        this.dependencies = dependencies;
        this.hiringItem = hiringItem;
    }

    @Override
    public final void onClick(View view) {
        ImageActionsDependencies imageActionsDependencies = this.dependencies;
        // The check is negated, unlike the colleagues listener, so the log runs for a status that
        // is not joined; the detail opens in both cases.
        if (!imageActionsDependencies.getCompanyStatusStore().getValue().isJoined()) {
            imageActionsDependencies.getActionLogger().logIndex(999021012);
        }
        // The detail opens by the requirement's published URL, taken from the item captured at
        // construction, not from the clicked view.
        String publishedUrl = this.hiringItem.getItem().getPublishedUrl();
        imageActionsDependencies.getActions().openHiringDetail(publishedUrl);
    }
}
