/*
 * Writes a MentionElement as JSON, either through the serialization context or, with no context,
 * by building the object directly. Without a context, a MentionString becomes an object with its
 * text under VALUE, and a MentionPlaceHolder goes to MentionPlaceHolderSerializer. A MentionPerson
 * is rewritten as a placeholder of its mention, so reading it back gives a MentionPlaceHolder, not
 * a MentionPerson.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionElementSerializer : JsonSerializer<Any?> {

    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        return serialize(src as MentionElement?, context)
    }

    companion object {
        fun serialize(element: MentionElement?, context: JsonSerializationContext?): JsonElement {
            // A null element is written as JSON null rather than left out.
            if (element == null) {
                return JsonNull.INSTANCE
            }
            return if (null != context) {
                // Serialize through the Gson instance behind the context
                // Passes the element's runtime class, while MentionableMessageSerializer passes
                // MentionElement::class.java for the same call.
                context.serialize(element, element::class.java)
            } else {
                when (element) {
                    is MentionString -> JsonObject().apply { addProperty("VALUE", element.text.toString()) }
                    is MentionPlaceHolder -> MentionPlaceHolderSerializer.serialize(element)
                    is MentionPerson -> MentionPlaceHolderSerializer.serialize(MentionPlaceHolder(element.mention))
                }
            }
        }
    }
}
