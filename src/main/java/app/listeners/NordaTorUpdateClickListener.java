/*
 * On click, opens the person page of the post's publisher. It reads the header, publisher and
 * person id straight from public fields of the item, and the actions from a public field of deps,
 * at click time.
 */
package app.listeners;

import android.view.View;

import app.feed.post.NordaTorUpdatePostItem;
import app.feed.post.FeedItem;

public final class NordaTorUpdateClickListener implements View.OnClickListener {
    public final PostListDeps deps;
    public final NordaTorUpdatePostItem item;

    public NordaTorUpdateClickListener(
            PostListDeps deps,
            NordaTorUpdatePostItem item
    ) {
        this.deps = deps;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FeedItem.Publisher.PersonPublisher publisher = item.header.publisher;
        deps.postItemActions.openPerson(publisher.personId);
    }
}
