/*
 * Click handler that logs a button tap through the image memo list adapter's logger, then reports
 * the adapter's current card scan type back through its actions' onCardScanTypeChanged.
 */
package app.fenbera;

import android.view.View;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter;

public final class FenbeRaImageMemoClearListener implements View.OnClickListener {
    public final FenbeRaImageMemoListAdapter adapter;

    public FenbeRaImageMemoClearListener(FenbeRaImageMemoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View p1) {
        FenbeRaImageMemoListAdapter adapter = this.adapter;
        adapter.getActionLogger().logButtonClick();
        // Passes the type the adapter already holds, so the callback receives the current type
        // rather than a new one.
        adapter.getActions$app().onCardScanTypeChanged(adapter.getCardScanType$app());
    }
}
