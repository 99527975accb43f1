/*
 * Click listener that opens the map app for a stored address. When the current company status is
 * not joined, it logs an action index first.
 */
package app.companydetail;

import android.view.View;

import app.company4.CompanyStatus;

public final class MapAppClickListener implements View.OnClickListener {
    public final CompanyDetailDisposables2 owner;
    public final String address;

    public MapAppClickListener(CompanyDetailDisposables2 owner, String address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        CompanyDetailDisposables2 storeReviewPromptDialogRecomposer = this.owner;
        if (!storeReviewPromptDialogRecomposer.getCompanyStatusStore().getValue().isJoined()) {
            storeReviewPromptDialogRecomposer.getActionLogger().logIndex(999021010);
        }
        // The map app opens whether or not the log call ran.
        storeReviewPromptDialogRecomposer.getActions().openMapApp(this.address);
    }
}
