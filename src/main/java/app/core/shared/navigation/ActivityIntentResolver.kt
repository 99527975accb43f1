package app.core.shared.navigation

/** intents.FeatureProvider under the name that this package's importers use. */
typealias ActivityIntentResolver = intents.FeatureProvider
