/*
 * Returns a child of the stored root view, found by id on each call. Variant 0 gives the container
 * of updated profile elements, and any other variant gives the title text.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class UpdatedProfileElementsProvider implements Function0 {
    public final int variant;
    public final View view;

    public UpdatedProfileElementsProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // The cast lets a null lookup through; a child under this id that is not a
                // LinearLayout throws ClassCastException.
                return (LinearLayout) view.findViewById(R.id.updated_profile_elements);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                return (TextView) view.findViewById(R.id.title);
        }
    }
}
