package app.listeners;

import android.view.View;

import app.feed.post.FeedItem;
import option.SomeOption;

public final class PostSubContentImageClickListener implements View.OnClickListener {

    public final PostSubContentImageBinder binder;
    public final SomeOption<FeedItem.PostImage> image;

    public PostSubContentImageClickListener(
            PostSubContentImageBinder binder,
            SomeOption<FeedItem.PostImage> image
    ) {
        this.binder = binder;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the image opens. The image is held as a SomeOption, so its
        // value is read with no empty case.
        binder.actionLogger.log(999022003);
        FeedItem.PostImage postImage = image.value;
        binder.postDetailActions.openImage(postImage);
    }
}
