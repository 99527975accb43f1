/*
 * Finds a child of the stored root view each time invoke runs. Variant 0 gives the linked user
 * number text, and every other variant gives the link request area layout.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder;

public final class LinkedUserNumberProvider implements Function0 {
    public final int variant;
    public final View view;

    public LinkedUserNumberProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // The cast fails with ClassCastException if the view under this id is not a
                // TextView, and returns null when the id is missing.
                return (TextView) view.findViewById(R.id.linked_user_number);
            default:
                int stability = SettingSectionViewHolder.$stable;
                return (ConstraintLayout) view.findViewById(R.id.link_request_area);
        }
    }
}
