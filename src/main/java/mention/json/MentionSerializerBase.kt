package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.mention.suggest.MentionSource
import f6.p_2
import f6.q_2
import f6.r_2
import f6.t_2
import f6.u_2
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention.MentionKind

/**
 * Emits the same keys as MentionPlaceHolderSerializer for any MentionSource, so the output reads
 * back as MentionPlaceHolder.
 */
@StabilityInferred(parameters = 2)
abstract class MentionSerializerBase<T : MentionSource> : u_2 {

    override fun serialize(src: Any?, type: Type?, context: t_2?): p_2 {
        val source = src as MentionSource?
        return if (source == null) {
            q_2.INSTANCE
        } else {
            val r = r_2()
            val mr = r_2()
            mr.addProperty("KIND", source.mention.kind.value)
            // Exhaustive over MentionKind, as in the deserializer.
            when (source.mention.kind) {
                MentionKind.PERSON -> mr.addProperty("PID", source.mention.personId)
            }
            r.add("MENTION", mr)
            r
        }
    }
}
