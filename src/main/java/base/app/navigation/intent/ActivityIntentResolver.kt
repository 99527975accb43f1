package base.app.navigation.intent

/** The app's screen intents, by feature (intents.FeatureProvider), under the name these callers import. */
typealias ActivityIntentResolver = intents.FeatureProvider
