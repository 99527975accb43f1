/*
 * Supplies one child of the stored root view on demand. The variant set in the constructor picks
 * which child, and the lookup by id is repeated on each call to invoke.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

/**
 * Variant 0 returns preview_all_link as a TextView; any other variant returns card_image as an
 * DorviRiaView.
 */
public final class CardImageProvider implements Function0 {
    public final int variant;
    public final View view;

    public CardImageProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // findViewById gives null when the root has no child with this id, and the cast
                // lets null through, so callers must handle null. A child of another class throws
                // ClassCastException.
                return (TextView) view.findViewById(R.id.preview_all_link);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                return (DorviRiaView) view.findViewById(R.id.card_image);
        }
    }
}
