package app.hiring.click;

import android.view.View;

import app.ui.action2.CompetitorAndJoinedNewsPostItemBinder;

import fenrabex.FenraBexItem;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;

import app.feed.post.FeedItem;

import tag.TagItem;

import tag.ui.TaggedItemBinder;

/**
 * Type pairs per kind: 0 is a detail view with a requirement item, 1 is a TaggedItemBinder with a
 * TagItem, and anything else is the post binder with a post item.
 */
public final class HiringTagClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HiringTagClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FenraBexDetailView) this.target).getAction$app().shareURL(((FenraBexItem) this.argument).getPublishedUrl());
                return;
            case 1:
                ((TaggedItemBinder) this.target).getActions().deleteTagTagging(((TagItem) this.argument).getId());
                return;
            // Opens the post the same way HiringActionClickListener does, but logs nothing.
            default:
                ((CompetitorAndJoinedNewsPostItemBinder) this.target).getPostItemListActions().openPostDetail(((FeedItem.PostItem) this.argument).getPostId());
                return;
        }
    }
}
