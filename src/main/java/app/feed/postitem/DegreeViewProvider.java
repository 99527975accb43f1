/*
 * Returns a child of the stored root view found by id on each call. Variant 0 gives the degree
 * text, and any other variant gives the memo area layout.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder;

public final class DegreeViewProvider implements Function0 {
    public final int variant;
    public final View view;

    public DegreeViewProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // No result is cached, so a root whose children change between calls yields the
                // current child, or null when the id is missing.
                return (TextView) view.findViewById(R.id.degree);
            default:
                int stability = SettingSectionViewHolder.$stable;
                return (ConstraintLayout) view.findViewById(R.id.memo_area);
        }
    }
}
