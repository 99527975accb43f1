package nikkei

/** PostButtonsHolder of app.feed.postitem: the Nikkei post's layout part in the detail holder. */
typealias NikkeiLayoutPart = app.feed.postitem.PostButtonsHolder
