package app.mention.suggest

import app.person2.PersonDisplayInfo
import net.dorviria.domain.mention.MentionCandidate

/**
 * Renames fields: name becomes fullName, companyName becomes company, department becomes
 * divisionName.
 */
fun PersonDisplayInfo.toMention(): MentionCandidate {
    return MentionCandidate(
        personId = personId,
        fullName = name,
        company = companyName,
        divisionName = department,
        title = title,
        isMyContact = isMyContact
    )
}
