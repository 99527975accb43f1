/*
 * Rebuilds a MentionableMessage from the ELEMENTS array. Each entry is decoded through the context
 * or, with no context, through MentionElementDeserializer.parseElement.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage

@StabilityInferred(parameters = 1)
class MentionableMessageDeserializer : JsonDeserializer<MentionableMessage?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonContext?,
    ): MentionableMessage? {
        if (json!!.isNull || json.isMissing) {
            return null
        }
        val people = json["ELEMENTS"].map {
            if (null != context) {
                context.deserialize(it, MentionElement::class.java) as MentionElement?
            } else {
                MentionElementDeserializer.parseElement(it, null)
            }
        }.filterNotNull()
        return MentionableMessage(people)
    }
}
