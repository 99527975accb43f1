/*
 * Looks up a child of the stored root view on each call. Variant 0 gives the container for new
 * network-connect users, and any other variant gives the detach view as a plain View.
 */
package app.feed.postitem;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.label.ui.LabelDetailUserListItemViewHolder;

public final class NetworkConnectUsersProvider implements Function0 {
    public final int variant;
    public final View view;

    public NetworkConnectUsersProvider(int i, View view) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        switch (this.variant) {
            case 0:
                return (LinearLayout) view.findViewById(R.id.new_network_connect_users);
            default:
                int stability = LabelDetailUserListItemViewHolder.$stable;
                // No cast is applied here, so any view class with this id is returned, or null
                // when the id is missing.
                return view.findViewById(R.id.detach);
        }
    }
}
