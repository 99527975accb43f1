package poststore

/** The post of one post-detail screen, read from Realm by its post id. */
typealias PostItemStore = app.feed.mapper.PostRealmRepository

/** The comments of one post, as the observable list the post-detail adapter shows. */
typealias PostCommentsStore = app.feed.post.CommentItem
