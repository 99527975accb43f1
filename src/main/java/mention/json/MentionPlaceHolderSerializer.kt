/*
 * Writes a MentionPlaceHolder as an object holding a nested MENTION object with the numeric KIND
 * and, for PERSON, the PID. MentionPlaceHolderDeserializer reads the same shape.
 * MentionElementSerializer also calls the companion serialize directly when it has no context.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention.MentionKind
import net.dorviria.domain.mention.MentionPlaceHolder

@StabilityInferred(parameters = 1)
class MentionPlaceHolderSerializer : JsonSerializer<Any?> {

    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        return serialize(src as MentionPlaceHolder?)
    }

    companion object {
        fun serialize(holder: MentionPlaceHolder?): JsonElement {
            if (holder == null) {
                return JsonNull.INSTANCE
            }
            val r = JsonObject()
            val mr = JsonObject()
            val mention = holder.mention
            mr.addProperty("KIND", mention.kind.value)
            // The fields after KIND depend on the kind, so this when needs a branch for each new
            // MentionKind.
            when (mention.kind) {
                MentionKind.PERSON -> mr.addProperty("PID", mention.personId)
            }
            r.add("MENTION", mr)
            return r
        }
    }
}
