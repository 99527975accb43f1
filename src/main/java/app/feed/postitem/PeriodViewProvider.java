/*
 * Returns a child of the stored root view found by id on each call. Variant 0 gives the period
 * text, and every other variant gives the label area layout.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder;

public final class PeriodViewProvider implements Function0 {
    public final int variant;
    public final View view;

    public PeriodViewProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // The lookup is repeated each time and returns null when the root has no such id;
                // the cast passes that null through.
                return (TextView) view.findViewById(R.id.period);
            default:
                int stability = SettingSectionViewHolder.$stable;
                return (ConstraintLayout) view.findViewById(R.id.label_area);
        }
    }
}
