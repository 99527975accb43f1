/*
 * Handles a click differently depending on kind, and only kind 1 does anything. For kind 1,
 * receiver is used as PostUserIconDeps and argument as a weekly updated profile element, and the
 * click opens the card detail for that element's person ID and updated card ID. Every other kind
 * ignores the click.
 */
package app.dispatch;

import android.view.View;

import app.listeners.PostUserIconDeps;

import app.feed.post.WeeklyUpdatedProfilesPostItem;

import net.dorviria.domain.card.CardId;
import net.dorviria.domain.person.PersonId;

public final class JobDescriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public JobDescriptionClickListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        PostUserIconDeps postUserIconDeps;
        int i = this.kind;
        if (i == 1) {
            postUserIconDeps = (PostUserIconDeps) this.receiver;
            PersonId personId = ((WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) this.argument).getPersonId();
            // The card ID comes from the element's updated info, not from the element itself.
            CardId cardId = ((WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) this.argument).getUpdatedInfo().getCardId();
            postUserIconDeps.getPostItemActions().openCardDetail(personId, cardId);
        }
    }
}
