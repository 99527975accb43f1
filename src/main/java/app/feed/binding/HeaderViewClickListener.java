/*
 * Variant 0 toggles the like state of a titled feed item through its view binder. Any other
 * variant gets the self visitor of a conversation and, if that visitor has a profile, opens the
 * profile through the header view holder's actions.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.person.util.RoomExtensionsKt;

import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder;
import net.dorviria.datasource.realm.entity.ConversationEntity;
import net.dorviria.datasource.realm.entity.PersonProfile;

public final class HeaderViewClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public HeaderViewClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object viewItem = this.viewItem;
        Object owner = this.owner;
        switch (this.variant) {
            case 0:
                ((PostItemViewBinder2) owner).getPostItemActions().toggleLikePost((FeedItem.TitledItem) (FeedItem) viewItem);
                return;
            default:
                int viewType = HeaderViewHolder.$stable;
                // In this branch the roles are swapped: owner is the ConversationEntity and
                // viewItem the HeaderViewHolder.
                PersonProfile profile = RoomExtensionsKt.getSelfVisitor((ConversationEntity) owner)
                        .getFenraBex();
                // A missing profile turns the click into a no-op rather than an error.
                if (profile != null) {
                    ((HeaderViewHolder) viewItem).getActions$app().openPersonProfile(profile);
                }
                return;
        }
    }
}
