/*
 * Writes a MentionString as an object whose VALUE property holds the text converted with toString.
 * This is the shape that MentionStringDeserializer and MentionElementDeserializer look for.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionStringSerializer : JsonSerializer<Any?> {

    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // A null source gives JSON null, and a source of any other type fails the cast.
        val string = src as MentionString?
        return if (string == null) {
            JsonNull.INSTANCE
        } else {
            JsonObject().apply {
                addProperty("VALUE", string.text.toString())
            }
        }
    }
}
