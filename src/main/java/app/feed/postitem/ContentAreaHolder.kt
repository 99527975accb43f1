package app.feed.postitem

/** The name the educational-record post holders give the content-area holder. */
typealias ContentAreaHolder = PostHeaderHolder
