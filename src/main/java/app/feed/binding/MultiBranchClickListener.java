/*
 * Handles four kinds of click, chosen by variant: sharing a status post, opening a my-page section
 * chosen by a card detail title, toggling a skill tag's selection, and opening an on-air event's
 * detail with a log entry. Each branch casts owner and viewItem to the types it needs, so a
 * listener built with a mismatched pair fails only when clicked.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.EventPostItemBinder;
import app.ui.cardactions.MyPageListItemBinder;
import app.feed.post.EventSharePostItem;
import app.feed.post.FeedItem;
import app.post.PostNavigator;
import app.persondetail.CardDetailItem;
import tag.ui.CheckableTagBinder;
import app.tagging.EditingSkillTagItem;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.domain.onAir.OnAirEventId;

public final class MultiBranchClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public MultiBranchClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((PostItemViewBinder2) this.owner).getPostItemActions().sharePost((FeedItem.StatusItem) (FeedItem) this.viewItem);
                return;
            case 1:
                // In this branch owner holds the clicked title and viewItem the binder, the
                // reverse of the other branches.
                CardDetailItem.TitleAndIcon titleAndIcon = (CardDetailItem.TitleAndIcon) this.owner;
                boolean isTaltaTia = titleAndIcon instanceof CardDetailItem.TitleAndIcon.TaltaTiaTitle;
                MyPageListItemBinder binder = (MyPageListItemBinder) this.viewItem;
                if (isTaltaTia) {
                    binder.actionLogger.logIndex(999005010);
                    binder.openActions.openTaltaTia();
                } else if (titleAndIcon instanceof CardDetailItem.TitleAndIcon.EducationTitle) {
                    binder.actionLogger.logIndex(999005119);
                    binder.nordaTorActions.openEditNordaTor();
                } else if (!(titleAndIcon instanceof CardDetailItem.TitleAndIcon.CommonTitleAndIcon)) {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            case 2:
                CheckableTagBinder tagBinder = (CheckableTagBinder) this.owner;
                EditingSkillTagItem tagItem = (EditingSkillTagItem) this.viewItem;
                EditingSkillTagItem.SelectStatus selectStatus = tagItem.getSelectStatus();
                // A gray-checked tag cannot be toggled.
                if (selectStatus != EditingSkillTagItem.SelectStatus.CHECKED_GRAY) {
                    // The item itself is not changed here; the reversed status goes to the
                    // binder's actions together with the tag id.
                    EditingSkillTagItem.SelectStatus reversed = selectStatus.reversed();
                    tagBinder.getActions().changeSelectStatus(tagItem.getSkillTagID(), reversed);
                }
                return;
            default:
                EventPostItemBinder eventBinder = (EventPostItemBinder) this.owner;
                // Logs 111036002 before opening the event. MultiStateClickListener's default
                // branch logs 111036001 for the same binder type and opens the post detail
                // instead.
                eventBinder.getActionLogger().logIndex(111036002);
                OnAirEventId onAirEventId = ((EventSharePostItem) this.viewItem).getOnAirEventId();
                PostNavigator.OnAirEventNavigation.INSTANCE.openOnAirEventDetail(eventBinder.getPostItemListActions(), onAirEventId);
                return;
        }
    }
}
