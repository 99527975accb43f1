package postdetailview

/** The post-detail screen's binders (comment edit area, load progress, post list) under the name its activity injects. */
typealias PostDetailBinder = app.postdetail.PostDetailCommentBinders

/** The mention input of the post-detail comment area under the name its activity injects. */
typealias MentionEditor = app.postdetail.MentionDependencies
