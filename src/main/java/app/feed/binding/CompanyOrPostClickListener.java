/*
 * Routes a feed click either to a company page or to a career summary post's detail, chosen by the
 * variant passed at construction. owner and viewItem must have the types that the variant expects,
 * or the casts in onClick throw ClassCastException.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.PostItemCareerSummaryBinderSet;
import app.feed.post.CareerSummaryPostItem;
import app.feed.post.FeedItem;

import net.dorviria.domain.post.PostId;

public final class CompanyOrPostClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public CompanyOrPostClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((CommentItemBinder) this.owner).getPostItemListActions().openCompanyPage(((FeedItem.Publisher.CompanyPublisher) (FeedItem.Publisher) this.viewItem).getCompanyId());
                return;
            default:
                // Any non-zero variant lands here. The post id is read from the career summary
                // item and opened through the binder set's list actions.
                PostItemCareerSummaryBinderSet binderSet = (PostItemCareerSummaryBinderSet) this.owner;
                PostId postId = ((CareerSummaryPostItem) this.viewItem).getPostId();
                binderSet.getPostItemListActions().openPostDetail(postId);
                return;
        }
    }
}
