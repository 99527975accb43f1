package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage

@StabilityInferred(parameters = 1)
class MentionableMessageSerializer : JsonSerializer<Any?> {

    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        val message = src as MentionableMessage?
        return if (message == null) {
            JsonNull.INSTANCE
        } else {
            JsonObject().apply {
                val ml: List<JsonElement?> = message.elements.map {
                    if (null != context) {
                        // Serialize through the Gson instance behind the context
                        // Uses MentionElement as the declared type, unlike
                        // MentionElementSerializer, which passes the runtime class.
                        context.serialize(it, MentionElement::class.java)
                    } else {
                        // Without a context, MentionElementSerializer's fallback writes a
                        // MentionPerson as a placeholder.
                        MentionElementSerializer.serialize(it, null)
                    }
                }
                val m = JsonArray()
                // Every element keeps its slot. A null result is replaced with JsonNull.INSTANCE, so positions
                // match message.elements.
                for (value in ml) {
                    if (null != value) {
                        m.add(value)
                    } else {
                        m.add(JsonNull.INSTANCE)
                    }
                }
                add("ELEMENTS", m)
            }
        }
    }
}
