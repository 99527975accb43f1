/*
 * Turns a JSON mention node into a MentionString or a MentionPlaceHolder, depending on which key
 * it carries. parseElement chooses the target class. parseTyped then hands the node to the JSON
 * context or, with no context, to that type's own parse. A node with neither key gives null.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionElementDeserializer : JsonDeserializer<MentionElement?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonContext?,
    ): MentionElement? {
        return parseElement(json, context)
    }

    companion object {
        fun parseElement(
            json: JsonElement?,
            context: JsonContext?,
        ): MentionElement? {
            return if (null == json || json.isMissing || json.isNull) {
                null
            } else if (!json["VALUE"].isNull && !json["VALUE"].isMissing) {
                parseTyped(json, MentionString::class.java, context)
            } else if (!json["MENTION"].isNull && !json["MENTION"].isMissing) {
                parseTyped(json, MentionPlaceHolder::class.java, context)
            } else {
                null
            }
        }

        fun parseTyped(
            json: JsonElement?,
            clazz: Class<*>,
            context: JsonContext?,
        ): MentionElement? {
            // A context sends the node to the deserializer registered for clazz. Without a
            // context, only the two known classes are handled, and any other class gives null.
            return if (null != context) {
                context.deserialize(json, clazz) as MentionElement?
            } else if (MentionString::class.java == clazz) {
                MentionStringDeserializer.parse(json)
            } else if (MentionPlaceHolder::class.java == clazz) {
                MentionPlaceHolderDeserializer.parse(json)
            } else {
                null
            }
        }
    }
}
