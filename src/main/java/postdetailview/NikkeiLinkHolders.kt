package postdetailview

/** The after-link content of a post-detail Nikkei item (articles, logo) under the name its binder reads. */
typealias PostDetailBodyHolder = postdetail.NikkeiLazyWrapper

/** The before-link content of a post-detail Nikkei item (companies, link button) under the name its binder reads. */
typealias PostDetailHeaderHolder = app.feed.postitem.PostButtonsHolder
