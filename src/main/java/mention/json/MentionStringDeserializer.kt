/*
 * Reads the VALUE string of a node into a MentionString, mirroring MentionStringSerializer.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionStringDeserializer : JsonDeserializer<MentionString?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonContext?,
    ): MentionString? {
        return parse(json)
    }

    companion object {

        fun parse(json: JsonElement?): MentionString? {
            return if (null == json || json.isMissing || json.isNull) {
                null
            } else {
                // Only the node itself is checked for null or missing. The VALUE field is then
                // read as a string without a check of its own.
                MentionString(json["VALUE"].asString)
            }
        }
    }
}
