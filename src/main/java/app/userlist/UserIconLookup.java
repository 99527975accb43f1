/*
 * Deferred lookup of the user_icon view as a CircleImageView: each invoke searches the stored view
 * again and caches nothing, for either kind value.
 */
package app.userlist;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.component.chat.ui.members.select.ChatMemberSearchItemViewHolder;

public final class UserIconLookup implements Function0 {
    public final int kind;

    public final View view;

    public UserIconLookup(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View it = this.view;
        switch (this.kind) {
            case 0:
                // Returns null when the id is absent, and any other view type at this id throws
                // ClassCastException.
                return (CircleImageView) it.findViewById(R.id.user_icon);
            default:
                int i = ChatMemberSearchItemViewHolder.$stable;
                return (CircleImageView) it.findViewById(R.id.user_icon);
        }
    }
}
