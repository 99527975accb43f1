package app.interactor

import app.recommendation.RecommendationCache

/** Holds the team search results the search screen's view model is built with. */
class TeamSearchInteractor(val results: RecommendationCache)
