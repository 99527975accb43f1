/*
 * Wraps a single EnvironmentConfiguration, exposed read-only as env.
 */
package deeplink

import app.environment.EnvironmentConfiguration

class DeepLinkEnvHolder(val env: EnvironmentConfiguration)
