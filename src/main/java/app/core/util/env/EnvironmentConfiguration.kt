package app.core.util.env

/** app.environment.EnvironmentConfiguration under the name that this package's importers use. */
typealias EnvironmentConfiguration = app.environment.EnvironmentConfiguration
