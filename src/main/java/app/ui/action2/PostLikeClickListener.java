/*
 * A tap opens the company post, passing the post id of the held item to the binder's list actions;
 * the field named postId holds the whole item, not just the id.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.CompanyPostItem;

public final class PostLikeClickListener implements View.OnClickListener {
    public final CompanyPostItemBinder presenter;
    public final CompanyPostItem postId;

    public PostLikeClickListener(CompanyPostItemBinder companyPostItemBinder, CompanyPostItem companyPostItem) {
        this.presenter = companyPostItemBinder;
        this.postId = companyPostItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.listActions.openPost(this.postId.getPostId());
    }
}
