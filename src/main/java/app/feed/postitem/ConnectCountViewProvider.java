/*
 * Finds a child of the stored root view by id on each call. Variant 0 yields the new-connection
 * count text, and every other variant yields the tap area as a plain View.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class ConnectCountViewProvider implements Function0 {
    public final int variant;
    public final View view;

    public ConnectCountViewProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // Gives null if the id is absent from the root; a non-TextView child throws
                // ClassCastException.
                return (TextView) view.findViewById(R.id.connect_new_count);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                return view.findViewById(R.id.tap_area);
        }
    }
}
