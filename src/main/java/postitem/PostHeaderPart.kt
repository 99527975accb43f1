package postitem

/** ContentContainer of app.feed.postitem under the name the post-detail holders use. */
typealias PostHeaderPart = app.feed.postitem.ContentContainer
