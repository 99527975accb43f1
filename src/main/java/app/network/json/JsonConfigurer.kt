/*
 * Makes Json skip unknown keys on decode and omit nulls on encode.
 */
package app.network.json

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.explicitNulls = false
    }
}
