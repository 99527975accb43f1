/*
 * Dispatches a click by kind, casting owner and data on each click. Kind 0 expects PostDetailDeps
 * and CurrentSubCardAddPostItem and opens that post's card detail for its person. Any other kind
 * expects ChatRoomsAdapter and RoomState.RoomEntityState and opens the room. A type that does not
 * match the kind throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.cards2.RoomState;
import app.feed.post.CurrentSubCardAddPostItem;
import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter;
import net.dorviria.domain.card.CardId;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind; // selects which click action runs
    public final Object owner;
    public final Object data;

    public ItemClickListener(
            int kind,
            Object owner,
            Object data
    ) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PostDetailDeps deps = (PostDetailDeps) owner;
                CurrentSubCardAddPostItem postItem = (CurrentSubCardAddPostItem) data;
                CardId cardId = postItem.getCardId();
                deps.getPostItemActions().openCardDetail(
                        postItem.getPersonId(),
                        cardId
                );
                break;
            default:
                ChatRoomsAdapter chatRoomsAdapter = (ChatRoomsAdapter) owner;
                RoomState.RoomEntityState roomEntityState = (RoomState.RoomEntityState) data;
                // The adapter's actions field is read at click time, not when the listener is
                // built.
                chatRoomsAdapter.actions.openRoom(roomEntityState.getRoom());
        }
    }
}
