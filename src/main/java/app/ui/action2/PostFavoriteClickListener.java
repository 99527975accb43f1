/*
 * A tap opens the detail screen of the past card add post, passing its post id to the person
 * binder's post item list actions; no favorite state is touched.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.PastCardAddPostItem;

public final class PostFavoriteClickListener implements View.OnClickListener {
    public final PastCardAddPostItem request;
    public final PersonPostItemBinder presenter;

    public PostFavoriteClickListener(PersonPostItemBinder personPostItemBinder, PastCardAddPostItem pastCardAddPostItem) {
        this.presenter = personPostItemBinder;
        this.request = pastCardAddPostItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getPostItemListActions().openPostDetail(this.request.getPostId());
    }
}
