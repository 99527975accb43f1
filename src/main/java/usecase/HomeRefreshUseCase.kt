package usecase

/** The home feed's refresh use case, FeedRefreshAll, under the name the home screen imports. */
typealias HomeRefreshUseCase = feed.state.FeedRefreshAll
