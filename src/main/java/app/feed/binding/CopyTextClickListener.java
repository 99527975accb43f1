/*
 * On click, passes an optional action id to the binder's logger, then copies the shared link
 * post's body text through the binder's post item actions.
 */
package app.feed.binding;

import android.view.View;

import app.actionlog.ActionPropsKt;
import app.feed.post.FeedItem;
import app.feed.post.PostItem;

import option.Option;

public final class CopyTextClickListener implements View.OnClickListener {
    public final PostItemSharedLinkDetailContentBinder binder;
    public final Option actionIdOption;
    public final PostItem postItem;

    /**
     * The content info is stored as a PostItem and cast back to ContentInfo on click, so the
     * object passed in must implement both.
     */
    public CopyTextClickListener(PostItemSharedLinkDetailContentBinder binder, Option actionIdOption, FeedItem.ContentInfo contentInfo) {
        this.binder = binder;
        this.actionIdOption = actionIdOption;
        this.postItem = (PostItem) contentInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostItemSharedLinkDetailContentBinder binder = this.binder;
        // Logging runs before the copy, using the logger from the same binder.
        ActionPropsKt.logIfPresent(binder.getActionLogger(), this.actionIdOption);
        String body = ((FeedItem.ContentInfo) this.postItem).getBody();
        binder.getPostItemActions().copyText(body);
    }
}
