package postitem

/** ActionBar2 of app.feed.postitem under the name the post-detail holders use. */
typealias PostLayoutPart = app.feed.postitem.ActionBar2
