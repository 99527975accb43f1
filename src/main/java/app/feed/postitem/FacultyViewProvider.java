/*
 * Returns a child of the stored root view, found anew on each call. Variant 0 gives the faculty
 * text, and every other variant gives the image memo area layout.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder;

public final class FacultyViewProvider implements Function0 {
    public final int variant;
    public final View view;

    public FacultyViewProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                return (TextView) view.findViewById(R.id.faculty);
            default:
                int stability = SettingSectionViewHolder.$stable;
                // A null lookup passes through the cast, so callers must check for null when the
                // layout has no view with this id.
                return (ConstraintLayout) view.findViewById(R.id.image_memo_area);
        }
    }
}
