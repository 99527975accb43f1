/*
 * Sends a click to one of two navigation actions. Both are reached through the target and keyed by
 * data taken from the argument.
 */
package app.hiring.click;

import android.view.View;

import app.ui.action2.CompetitorAndJoinedNewsPostItemBinder;

import fenrabex.FenraBexItem;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;
import net.dorviria.domain.post.PostId;

import app.feed.post.FeedItem;

/**
 * kind 0 expects a FenraBexDetailView target with a FenraBexItem argument. Every
 * other kind expects a CompetitorAndJoinedNewsPostItemBinder with a post item.
 */
public final class HiringActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HiringActionClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FenraBexDetailView) this.target).getAction$app().showCompanyPage(((FenraBexItem) this.argument).getCompanyId());
                return;
            default:
                CompetitorAndJoinedNewsPostItemBinder competitorAndJoinedNewsPostItemBinder = (CompetitorAndJoinedNewsPostItemBinder) this.target;
                // The action index is logged before the post detail opens, so the log entry comes
                // first even if opening fails.
                competitorAndJoinedNewsPostItemBinder.getActionLogger().logIndex(111033002);
                // The argument must be a FeedItem.PostItem, or the cast throws before navigation
                // but after the log entry.
                PostId postId = ((FeedItem.PostItem) this.argument).getPostId();
                competitorAndJoinedNewsPostItemBinder.getPostItemListActions().openPostDetail(postId);
                return;
        }
    }
}
