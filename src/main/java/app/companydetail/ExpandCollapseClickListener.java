/*
 * One click listener class serves three unrelated actions, picked by kind when it is built. Each
 * branch casts target and extra, so their types must match the chosen kind or the click throws
 * ClassCastException. Kind 0 expands a layout, kind 1 opens a publisher's person page, and any
 * other kind opens a shared link post's detail.
 */
package app.companydetail;

import android.view.View;

import com.github.chuross.library.ExpandableLayout;

import app.feed.post.FeedItem;
import app.feed.post.SharedLinkPostItem;
import app.post.PostNavigator;
import app.postdetail.PostDetailActions;
import app.ui.action2.PostItemBinders;

import net.dorviria.domain.actionlog.ActionId;
import net.dorviria.domain.post.PostId;

import option.Option;
import option.Options;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 have their own branches, and every other value falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ExpandCollapseClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExpandableLayout expandableLayout = (ExpandableLayout) target;
                // Nothing happens unless the layout is collapsed. Then it expands and extra is set to
                // visibility 4 (INVISIBLE), which keeps its layout space.
                if (expandableLayout.isCollapsed()) {
                    expandableLayout.expand();
                    ((View) extra).setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                PostNavigator personNavigator = ((PostDetailActions) target).getPostDetailActions();
                FeedItem.Publisher.PersonPublisher publisher = (FeedItem.Publisher.PersonPublisher) extra;
                // The ActionId is always constructed here, so ofNullable always receives a
                // non-null value.
                Option actionId = Options.INSTANCE.ofNullable(new ActionId(999002008));
                personNavigator.openPersonPage(publisher.getPersonId(), actionId);
                break;
            }
            default: {
                PostItemBinders postItemBinders = (PostItemBinders) target;
                PostId postId = ((SharedLinkPostItem) extra).getPostId();
                // The post id comes from the SharedLinkPostItem held in extra, and the list
                // actions come from the binders in target.
                postItemBinders.getPostItemListActions().openPostDetail(postId);
                break;
            }
        }
    }
}
