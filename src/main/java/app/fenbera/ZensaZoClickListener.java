/*
 * Click handler that builds the flow feature's intent for a FenbeRa target holding the current
 * card scan type, and starts that activity from the view model's activity.
 */
package app.fenbera;

import android.view.View;

import net.dorviria.domain.label.ZensaZoTarget;

public final class ZensaZoClickListener implements View.OnClickListener {
    public final CardScanActivityDisposables viewModel;

    public ZensaZoClickListener(CardScanActivityDisposables cardScanActivityDisposables) {
        this.viewModel = cardScanActivityDisposables;
    }

    @Override
    public final void onClick(View p1) {
        CardScanActivityDisposables cardScanActivityDisposables = this.viewModel;
        // The scan type is read at click time, not when the listener is created.
        cardScanActivityDisposables.getActivity().startActivity(cardScanActivityDisposables.getActivityIntentResolver().getFlowFeature().createZensaZoIntent(new ZensaZoTarget.FenbeRa(cardScanActivityDisposables.getCardScanType())));
    }
}
