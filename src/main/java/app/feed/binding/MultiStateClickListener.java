/*
 * Handles three clicks chosen by variant. Variant 0 opens the list of people who liked a post, but
 * only when the post has titles. Variant 1 opens one of three profile editors, picked by which
 * default icon-title item was clicked. Any other variant opens an event share post's detail. Each
 * branch logs before it navigates, and variant 0 does neither when there are no titles.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.EventPostItemBinder;
import app.ui.cardactions.OpenActivityDependencies;
import app.feed.post.EventSharePostItem;
import app.feed.post.FeedItem;
import app.mypage.ProfileScreenListener;
import app.persondetail.CardDetailItem;
import career.ui.state.ProfileListItem;
import app.actionlog2.ActionLogger;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.domain.post.PostId;

import option.Option;
import option.Some;

public final class MultiStateClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public MultiStateClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Here owner is the feed item and viewItem is the binder, the reverse of the other
                // branches.
                FeedItem.TitledItem titledItem = (FeedItem.TitledItem) (FeedItem) this.owner;
                Option<String> title = titledItem.getTitles();
                // When getTitles returns any Option that is not a Some, the click does nothing and
                // logs nothing.
                if (title instanceof Some) {
                    PostItemViewBinder2 binder = (PostItemViewBinder2) this.viewItem;
                    binder.getActionLogger().logIndex(999022001);
                    binder.getPostItemActions().openPostLikedPersons(titledItem);
                }
                return;
            case 1:
                OpenActivityDependencies dependencies = (OpenActivityDependencies) this.owner;
                ActionLogger actionLogger = dependencies.getActionLogger();
                ProfileListItem.IconTitleItem iconTitleItem = (ProfileListItem.IconTitleItem) this.viewItem;
                // The logged id comes from the clicked item itself, so it is written before the
                // editor is chosen.
                actionLogger.log(iconTitleItem.getActionId());
                // The item is compared with equals to each DEFAULT in turn: career summary, then
                // educational background, then skill tag. An item equal to none of them throws
                // NoWhenBranchMatchedException after its id has already been logged.
                boolean isCareerSummary = iconTitleItem.equals(ProfileListItem.IconTitleItem.CareerSummaryCard.Companion.getDEFAULT());
                ProfileScreenListener displayActions = dependencies.getOpenActivityActions();
                if (isCareerSummary) {
                    displayActions.showEditCareerSummary();
                } else if (iconTitleItem.equals(ProfileListItem.IconTitleItem.EducationalBackgroundCard.Companion.getDEFAULT())) {
                    dependencies.getNordaTorActions().openEditNordaTor();
                } else {
                    if (!iconTitleItem.equals(ProfileListItem.IconTitleItem.SkillTagCard.Companion.getDEFAULT())) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Skill tags open the tagging editor with type SKILL, through the same
                    // ProfileScreenListener as the career summary editor.
                    displayActions.editTagging(CardDetailItem.TagListItem.TagType.SKILL);
                }
                return;
            default:
                EventPostItemBinder eventBinder = (EventPostItemBinder) this.owner;
                eventBinder.getActionLogger().logIndex(111036001);
                // The navigation is keyed by post id, whereas MultiBranchClickListener's default
                // branch uses the on-air event id of the same kind of item.
                PostId postId = ((EventSharePostItem) this.viewItem).getPostId();
                eventBinder.getPostItemListActions().openPostDetail(postId);
                return;
        }
    }
}
