/*
 * Extension that converts a person's display info into a mention candidate, copying ID and
 * organization fields unchanged with no lookup or checks.
 */
package app.mention.suggest

import app.person2.PersonDisplayInfo
import net.dorviria.domain.mention.MentionCandidate

/**
 * Renames fields: name becomes fullName, isMyContact becomes isLinked.
 */
fun PersonDisplayInfo.toMention(): MentionCandidate {
    return MentionCandidate(
        personId = personId,
        fullName = name,
        companyName = companyName,
        department = department,
        title = title,
        isLinked = isMyContact
    )
}
