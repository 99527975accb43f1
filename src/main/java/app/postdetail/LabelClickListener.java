/*
 * Handles a click by dispatching on kind: 0 opens a company page, 1 detaches a label, any other
 * value opens a post, with owner and item cast to the types each branch expects.
 */
package app.postdetail;

import android.view.View;

import net.dorviria.component.label.ui.attach.AttachedLabelListAdapter;
import tag.TagLabel;

import app.feed.post.FeedItem;
import app.feed.post.TrendNewsPostItem;
import app.ui.action2.TrendNewsPostItemBinder;

public final class LabelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Kind comes first here, unlike ActionClickListener, followed by the owner and the item it
     * acts on.
     */
    public LabelClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        // The casts run at click time, so a mismatched owner or item fails only then.
        switch (kind) {
            case 0:
                ((PostDetailActions) owner).postDetailActions.openCompanyPage(((FeedItem.Publisher.CompanyPublisher) item).companyId);
                return;
            case 1:
                ((AttachedLabelListAdapter) owner).actions.detachLabel(((TagLabel.Content) item).labelId);
                return;
            default:
                ((TrendNewsPostItemBinder) owner).postItemListActions.onPostClick(((TrendNewsPostItem) item).postId);
                return;
        }
    }
}
