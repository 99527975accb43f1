package comment

/** Removes the like from one comment: CommentDeleteUseCase does it (DELETE the like, then the stored copies). */
typealias UnlikePostCommentUseCase = CommentDeleteUseCase
