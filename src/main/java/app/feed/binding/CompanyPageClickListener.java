/*
 * Opens either the company page of a post's company publisher or a competitor news post, depending
 * on the variant. Both paths read an id directly from the captured item and pass it to the owner's
 * navigation actions.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.CompetitorNewsPostItemBinder;
import app.feed.post.CompetitorNewsPostItem;
import app.feed.post.FeedItem;

public final class CompanyPageClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public CompanyPageClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((PostItemBinder) this.owner).actions.openCompanyPage(((FeedItem.Publisher.CompanyPublisher) this.viewItem).companyId);
                return;
            // Every variant other than 0 needs a CompetitorNewsPostItemBinder owner and a
            // CompetitorNewsPostItem item.
            default:
                ((CompetitorNewsPostItemBinder) this.owner).listActions.openPost(((CompetitorNewsPostItem) this.viewItem).postId);
                return;
        }
    }
}
