/*
 * Dispatches a click by kind on the stored owner and item: 0 opens the publisher's company page, 1
 * opens a news notification's detail, and any other value logs an index and opens the trend news
 * post.
 */
package app.postdetail;

import android.view.View;

import net.dorviria.component.main.news.NewsListViewHolder;
import net.dorviria.domain.post.PostId;

import app.feed.post.FeedItem;
import app.feed.post.TrendNewsPostItem;
import app.news2.NewsListItem;
import app.ui.action2.TrendNewsPostItemBinder;

public final class NewsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public NewsClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            // Same as LabelClickListener's case 0: the company id comes from a CompanyPublisher
            // item.
            case 0:
                ((PostDetailActions) owner).postDetailActions.openCompanyPage(((FeedItem.Publisher.CompanyPublisher) item).companyId);
                return;
            case 1:
                {
                    int viewType = NewsListViewHolder.Content.VIEW_TYPE;
                    ((NewsListViewHolder.ItemActions) owner).openDetail((NewsListItem.NewsNotification) item);
                    return;
                }
            default:
                {
                    TrendNewsPostItemBinder binder = (TrendNewsPostItemBinder) owner;
                    // Logging precedes onPostClick, so the index is recorded even if that call
                    // throws.
                    binder.actionLogger.logIndex(111034002);
                    PostId postId = ((TrendNewsPostItem) item).postId;
                    binder.postItemListActions.onPostClick(postId);
                    return;
                }
        }
    }
}
