/*
 * Looks up a child of the stored root view each time invoke runs. Variant 0 gives the school name
 * text, and every other variant gives the bottom divider as a plain View.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaViewHolder;

public final class SchoolNameProvider implements Function0 {
    public final int variant;
    public final View view;

    public SchoolNameProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // Returns null when the id is missing; a view of another class under this id
                // throws ClassCastException.
                return (TextView) view.findViewById(R.id.school_name);
            default:
                int stability = SequentialFenbeRaViewHolder.$stable;
                return view.findViewById(R.id.bottom_divider);
        }
    }
}
