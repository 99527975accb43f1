/*
 * Converts a PostTarget into a domain Mention by matching its numeric kind against PartyType
 * values; only PERSON converts, other matched kinds throw UnsupportedOperationException and
 * unmatched kinds throw IllegalArgumentException.
 */
package app.feed.parser

import app.model.PostTarget
import net.dorviria.domain.mention.Mention

fun PostTarget.toMention(): Mention {
    val postTarget = this
    for (kind in PostTarget.PartyType.entries) {
        if (kind.value == postTarget.kind) {
            return when (kind) {
                PostTarget.PartyType.PERSON -> Mention(Mention.MentionKind.PERSON, postTarget.owner!!.personId)
                else -> throw UnsupportedOperationException("Unsupported kind: $kind")
            }
        }
    }
    throw IllegalArgumentException("v is ${postTarget.kind}")
}
