/*
 * Maps a JSON node to an Android Uri by parsing the string held under its url key.
 */
package app.json3

import android.net.Uri
import json.getRequiredString
import com.fasterxml.jackson.databind.JsonNode
import functions.Function3

object UrlToUriMapper : Function3<JsonNode, Uri> {
    override fun apply(node: JsonNode): Uri {
        return Uri.parse(getRequiredString("url", node))
    }
}
