package postusecase

/** Loads the post and then its comments. */
typealias GetPostUseCase = comment.CommentsSyncUseCase

/** Deletes the post (the use case MyPostOptionFragment runs as deletePostUseCase). */
typealias DeletePostUseCase = comment.LoadCommentsUseCase

/** Loads the post's comments again. */
typealias ReloadPostUseCase = comment.PostFetchUseCase
