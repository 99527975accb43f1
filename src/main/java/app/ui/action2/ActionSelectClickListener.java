/*
 * Opens the detail screen of a linked company news post when its view is tapped, passing the
 * item's post id to the binder's post item list actions.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.LinkedCompanyNewsPostItem;

public final class ActionSelectClickListener implements View.OnClickListener {
    public final LinkedCompanyNewsPostItem action;
    public final PostItemLinkedCompanyNewsBinder presenter;

    public ActionSelectClickListener(PostItemLinkedCompanyNewsBinder postItemLinkedCompanyNewsBinder, LinkedCompanyNewsPostItem linkedCompanyNewsPostItem) {
        this.presenter = postItemLinkedCompanyNewsBinder;
        this.action = linkedCompanyNewsPostItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the post id is forwarded; the tapped view is unused.
        this.presenter.getPostItemListActions().openPostDetail(this.action.getPostId());
    }
}
