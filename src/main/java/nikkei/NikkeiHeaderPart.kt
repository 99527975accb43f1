package nikkei

/** PostListHolder of app.feed.postitem: the Nikkei post's header part in the detail holder. */
typealias NikkeiHeaderPart = app.feed.postitem.PostListHolder
