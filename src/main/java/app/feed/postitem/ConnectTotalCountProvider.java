/*
 * Looks up one child of the stored root each time invoke runs. Variant 0 gives the total
 * connection count text, and any other value gives the swipe reveal layout.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class ConnectTotalCountProvider implements Function0 {
    public final int variant;
    public final View view;

    public ConnectTotalCountProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                return (TextView) view.findViewById(R.id.connect_total_count);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                // Both casts pass a null lookup result unchanged, while a child of the wrong class
                // throws ClassCastException at the call.
                return (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout);
        }
    }
}
