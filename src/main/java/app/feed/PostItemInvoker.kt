package app.feed

import app.feed.post.PostItem

/**
 * Tags each post with its list position through withIndex; it is the mapper handed to
 * IndexedMappedList.
 */
class PostItemInvoker : (Int, PostItem) -> PostItem {
    override fun invoke(index: Int, postItem: PostItem): PostItem {
        return postItem.withIndex(index)
    }
}
