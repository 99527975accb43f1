package lib.app.core

/** FeatureFlags of app.util4 under the package name these callers import. */
typealias FeatureFlags = app.util4.FeatureFlags
