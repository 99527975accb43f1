/*
 * Gives MentionSource subclasses a serializer that writes only the source's mention, in the same
 * MENTION, KIND and PID shape as MentionPlaceHolderSerializer. No other field of the source is
 * written.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.mention.suggest.MentionSource
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention.MentionKind

@StabilityInferred(parameters = 2)
abstract class MentionSerializerBase<T : MentionSource> : JsonSerializer<Any?> {

    override fun serialize(src: Any?, type: Type?, context: JsonSerializationContext?): JsonElement {
        // The cast is to MentionSource, not T, so any MentionSource passed in is accepted,
        // whatever T is.
        val source = src as MentionSource?
        return if (source == null) {
            JsonNull.INSTANCE
        } else {
            val r = JsonObject()
            val mr = JsonObject()
            mr.addProperty("KIND", source.mention.kind.value)
            when (source.mention.kind) {
                MentionKind.PERSON -> mr.addProperty("PID", source.mention.personId)
            }
            r.add("MENTION", mr)
            r
        }
    }
}
