package app.feed.postitem

/** The reactions area of a post row under the name some row lookups use; the row holds it as a [PostCardHolder]. */
typealias ReactionsAreaHolder = PostCardHolder
