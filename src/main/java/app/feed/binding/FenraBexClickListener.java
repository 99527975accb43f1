/*
 * Variant 0 opens a weekly linked users post and then logs index 111010503. Any other variant
 * hands both the captured dialog view and the clicked view to a static send handler on
 * FenraBexPositiveReactionDialogFragment.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.WeeklyLinkedUsersPostItem;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;
import net.dorviria.domain.post.PostId;

public final class FenraBexClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public FenraBexClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PostUserListDependencies dependencies = (PostUserListDependencies) this.owner;
                PostId postId = ((WeeklyLinkedUsersPostItem) this.viewItem).postId;
                // The post is opened before the log call, so if opening throws, nothing is logged.
                dependencies.postItemListActions.openPost(postId);
                dependencies.actionLogger.logIndex(111010503);
                return;
            default:
                // In this branch viewItem holds a View rather than a data item; it is passed ahead
                // of the clicked view.
                View dialogView = (View) this.viewItem;
                FenraBexPositiveReactionDialogFragment.onSendClicked((FenraBexPositiveReactionDialogFragment) this.owner,
                        dialogView, view);
                return;
        }
    }
}
