/*
 * Click handler bound to one image memo row that reports the removal of its position through the
 * adapter's actions.
 */
package app.fenbera;

import android.view.View;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter;

public final class FenbeRaImageMemoClickListener implements View.OnClickListener {
    public final FenbeRaImageMemoListAdapter adapter;
    public final int position;

    public FenbeRaImageMemoClickListener(FenbeRaImageMemoListAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is created, so a row that moves without a new
        // listener still reports its old position.
        this.position = position;
    }

    @Override
    public final void onClick(View p1) {
        this.adapter.getActions$app().onItemRemoved(this.position);
    }
}
