package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.person.util.RoomExtensionsKt;

import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder;
import net.dorviria.datasource.realm.entity.ConversationEntity;
import net.dorviria.datasource.realm.entity.PersonProfile;

/**
 * Variant 0 opens a titled item through a PostContentBinder. In any other variant the owner is a
 * ConversationEntity and the view item is the HeaderViewHolder.
 */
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
                ((PostContentBinder) owner).postItemActions.openTitledItem((FeedItem.TitledItem) (FeedItem) viewItem);
                return;
            default:
                int viewType = HeaderViewHolder.ITEM_VIEW_TYPE;
                // The profile belongs to the conversation's self visitor and is read on each
                // click.
                PersonProfile profile = RoomExtensionsKt.getSelfVisitor((ConversationEntity) owner)
                        .getPersonProfile();
                // With no profile the click does nothing.
                if (profile != null) {
                    ((HeaderViewHolder) viewItem).actions.openProfile(profile);
                }
                return;
        }
    }
}
