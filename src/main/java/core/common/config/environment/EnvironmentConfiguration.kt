package core.common.config.environment

/** EnvironmentConfiguration of app.environment under the package name these callers import. */
typealias EnvironmentConfiguration = app.environment.EnvironmentConfiguration
