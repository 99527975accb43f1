package postitemactions

/** The post actions PostDetailInjector hands its binders (its id 11: the post-detail comment actions). */
typealias PostItemActions = app.post.PostNavigator

/** The post-list actions PostDetailInjector hands its binders (its id 12: PostNavigator2). */
typealias PostItemListActions = app.post.PersonPostNavigator
