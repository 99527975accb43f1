/*
 * Serializes a MentionPerson as a MENTION object through MentionSerializerBase.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.mention.MentionPerson

@StabilityInferred(parameters = 1)
class MentionPersonAdapter : MentionSerializerBase<MentionPerson>()
