package usecase

/**
 * The use case a feed's loading footer runs for its next page; each feed hands in its own
 * fetch (the company timeline's is app.company.timeline.CompanyTimelineFetch).
 */
typealias LoadNextPostsUseCase = UnitUseCase
