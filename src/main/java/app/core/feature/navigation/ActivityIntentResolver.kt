package app.core.feature.navigation

/** intents.FeatureProvider under the name that this package's importers use. */
typealias ActivityIntentResolver = intents.FeatureProvider
