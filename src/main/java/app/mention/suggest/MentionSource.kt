package app.mention.suggest

import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPerson

/**
 * a source of mentioned element.
 */
interface MentionSource {
    /**
     * Both properties are non-null and must always be available.
     */
    val mention: Mention
    val person: MentionPerson
}
