/*
 * Builds the EnvironmentConfiguration for the running environment;
 * AndroidEnvironmentConfigurationFactory implements it.
 */
package app.environment

interface EnvironmentConfigurationFactory {
    fun create(): EnvironmentConfiguration
}
