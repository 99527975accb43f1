package app.listeners;

import android.view.View;

import app.feed.post.FeedItem;
import option.Some;

public final class PostSubContentImageClickListener implements View.OnClickListener {

    public final PostSubContentImageBinder binder;
    public final Some<FeedItem.PostImage> image;

    public PostSubContentImageClickListener(
            PostSubContentImageBinder binder,
            Some<FeedItem.PostImage> image
    ) {
        this.binder = binder;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the image opens. The image is held as a Some, so its
        // value is read with no empty case.
        binder.getActionLogger().logId(999022003L);
        FeedItem.PostImage postImage = image.getValue();
        binder.getPostDetailActions().openImage(postImage);
    }
}
