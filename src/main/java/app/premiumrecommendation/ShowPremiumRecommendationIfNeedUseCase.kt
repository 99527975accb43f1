package app.premiumrecommendation

/** ShowPremiumRecommendationIfNeedUseCase of tutorial under the package name these callers import. */
typealias ShowPremiumRecommendationIfNeedUseCase = tutorial.ShowPremiumRecommendationIfNeedUseCase
