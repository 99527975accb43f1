package binding

import app.feed.binding.PostItemSharedLinkDetailContentBinder
import app.feed.binding.PostMetaBinder
import app.feed.post.FeedItem
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostTagsHolder

/** Binds the shared link card of a post-detail row. */
fun bindPostMeta(binder: PostItemSharedLinkDetailContentBinder, holder: PostLinkHolder, item: FeedItem.ContentInfo) =
    binder.bindPostItem(holder, item)

/** Binds the system header (icon, title, time) of a weekly post. */
fun bindWeeklyPostHeader(holder: PostTagsHolder, item: FeedItem.SystemSourceItem) = PostMetaBinder.bindPostMeta(holder, item)
