/*
 * Click handler that opens the detail screen for one picked-up recommended report through the
 * presenter's action, using the report fixed at construction.
 */
package app.pickup;

import android.view.View;

import net.dorviria.component.main.news.pickupReport.PickupReportDependencies;

import report.recommendation.PickUpRecommendedReport;

public final class PickupReportDetailClickListener implements View.OnClickListener {
    public final PickupReportDependencies presenter;
    public final PickUpRecommendedReport item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is fetched from the presenter on every click rather than held by the
        // listener.
        presenter.getAction().openDetail(item);
    }

    public PickupReportDetailClickListener(PickupReportDependencies pickupReportDependencies, PickUpRecommendedReport pickUpRecommendedReport) {
        presenter = pickupReportDependencies;
        item = pickUpRecommendedReport;
    }
}
