package app.recommendation

/** The team (colleague) search results store under the name the search screen's injector binds it by. */
typealias TeamRepository = RecommendationCache
