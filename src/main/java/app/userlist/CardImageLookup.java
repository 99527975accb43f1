/*
 * Deferred lookup of the card image child: each invoke runs findViewById on the stored view,
 * caching nothing.
 */
package app.userlist;

import android.view.View;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.chat.ui.members.select.ChatMemberSearchItemViewHolder;

public final class CardImageLookup implements Function0 {
    /**
     * Selects the branch only; both kinds resolve the same id.
     */
    public final int kind;

    public final View view;

    public CardImageLookup(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View it = this.view;
        // Both branches look up R.id.card_image as an DorviRiaView; a view of another type there
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                // findViewById returns null when no view with this id is in the hierarchy, and the
                // cast passes that null through.
                return (DorviRiaView) it.findViewById(R.id.card_image);
            default:
                int i = ChatMemberSearchItemViewHolder.$stable;
                return (DorviRiaView) it.findViewById(R.id.card_image);
        }
    }
}
