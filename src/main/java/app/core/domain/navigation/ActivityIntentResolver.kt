package app.core.domain.navigation

/** intents.FeatureProvider under the name that this package's importers use. */
typealias ActivityIntentResolver = intents.FeatureProvider
