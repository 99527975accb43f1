package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import f6.m_2
import f6.p_2
import f6.q_2
import f6.r_2
import f6.t_2
import f6.u_2
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionableMessage

@StabilityInferred(parameters = 1)
class MentionableMessageSerializer : u_2 {

    override fun serialize(src: Any?, type: Type?, context: t_2?): p_2 {
        val message = src as MentionableMessage?
        return if (message == null) {
            q_2.INSTANCE
        } else {
            r_2().apply {
                val ml: List<p_2?> = message.elements.map {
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
                val m = m_2()
                // Every element keeps its slot. A null result is replaced with q_2.d, so positions
                // match message.elements.
                for (value in ml) {
                    if (null != value) {
                        m.add(value)
                    } else {
                        m.add(q_2.INSTANCE)
                    }
                }
                add("ELEMENTS", m)
            }
        }
    }
}
