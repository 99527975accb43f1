/*
 * Finds a child of the stored root view on each call. Variant 0 gives the preview-all link text,
 * and any other variant gives the name text; both results are TextViews.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class PreviewLinkNameProvider implements Function0 {
    public final int variant;
    public final View view;

    public PreviewLinkNameProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                return (TextView) view.findViewById(R.id.preview_all_link);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                // A null result passes through the cast; a child under this id that is not a
                // TextView throws ClassCastException.
                return (TextView) view.findViewById(R.id.name);
        }
    }
}
