package app.util4

import android.net.Uri
import app.environment.EnvironmentConfiguration
import java.net.URLDecoder

val Uri.queryParams: Map<String, String>
    get() {
        // getQueryParameterNames throws on opaque URIs, so those yield an empty map instead.
        val params = if (isOpaque) {
            emptyMap()
        } else {
            // Names form a set, and getQueryParameter returns the first decoded value, so only the
            // first value of a repeated name is kept.
            queryParameterNames.map { name ->
                val value = getQueryParameter(name)
                Pair(name, value!!)
            }.toMap()
        }

        return params
    }

fun Uri.isServicesUri(): Boolean {
    // Requires an exact match of scheme, a fixed host and the path, so a trailing slash or a
    // query-free variant with another path fails.
    return scheme == "https" && host == "portal.example" && path == "/services"
}

fun Uri.isVirtualCardsUri(environmentConfiguration: EnvironmentConfiguration): Boolean {
    // The host must equal the configured API host, with exactly two path segments and the first
    // one virtual_cards.
    return scheme == "https" && host == environmentConfiguration.getApiHost() && pathSegments.size == 2
            && pathSegments.first() == "virtual_cards"
}

fun Uri.getVirtualCardId(environmentConfiguration: EnvironmentConfiguration): String? {
    return if (isVirtualCardsUri(environmentConfiguration)) {
        // Returns the second segment, so a URI on the API host with path /virtual_cards/42 yields
        // "42"; any other URI gives null.
        pathSegments.get(1)
    } else null
}
