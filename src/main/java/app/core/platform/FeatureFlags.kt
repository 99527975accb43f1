package app.core.platform

/** lib.app.core.FeatureFlags under the name that this package's importers use. */
typealias FeatureFlags = lib.app.core.FeatureFlags
