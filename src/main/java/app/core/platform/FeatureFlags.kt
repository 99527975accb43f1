package app.core.platform

/** app.util4.FeatureFlags under the name that this package's importers use. */
typealias FeatureFlags = app.util4.FeatureFlags
