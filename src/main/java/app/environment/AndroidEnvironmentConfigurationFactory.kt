package app.environment

import android.content.Context
import net.dorviria.R

class AndroidEnvironmentConfigurationFactory (private val context: Context): EnvironmentConfigurationFactory {

    override fun create(): EnvironmentConfiguration {
        // Only the OAuth credentials come from string resources. Every other field keeps its
        // default, unless the system property app.api.endpoint points the API at another server.
        val config = EnvironmentConfiguration(
            oAuthId = context.getString(R.string.eight_oauth_id),
            oAuthKey = context.getString(R.string.eight_oauth_key)
        )
        val endPoint = System.getProperty("app.api.endpoint") ?: return config
        return config.copy(apiEndPoint = endPoint, messageApiEndPoint = "$endPoint/")
    }
}
