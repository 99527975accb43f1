/*
 * Fades in a title and raises a header as content scrolls. Both values come from the
 * RecyclerView's vertical scroll offset, not from the scroll positions passed to the callback.
 */
package app.scan.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHeaderListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    /**
     * Supplies the offset in pixels at which the effect is complete, and the maximum elevation.
     */
    public final ToolbarBinder headerParams;
    public final TextView titleView;
    public final View headerView;

    public ScrollHeaderListener(RecyclerView recyclerView, ToolbarBinder headerParams, TextView textView, View view) {
        this.recyclerView = recyclerView;
        this.headerParams = headerParams;
        this.titleView = textView;
        this.headerView = view;
    }

    @Override
    public final void onScrollChange(View view, int i2, int i3, int i7, int i11) {
        RecyclerView recyclerView = this.recyclerView;
        // At offset 0 the title is fully transparent and the header has no elevation.
        float computeVerticalScrollOffset = (float) recyclerView.computeVerticalScrollOffset();
        ToolbarBinder headerParams = this.headerParams;
        // Clamped at 1, so scrolling past thresholdPx changes nothing more. For example, offset
        // 30 with thresholdPx 60 gives alpha 0.5 and half of spacingPx as elevation.
        float min = Math.min(computeVerticalScrollOffset / headerParams.getThresholdPx(), 1.0f);
        this.titleView.setAlpha(min);
        // Elevation grows in step with alpha and stops at spacingPx once the offset reaches
        // thresholdPx.
        this.headerView.setElevation(min * headerParams.getSpacingPx());
    }
}
