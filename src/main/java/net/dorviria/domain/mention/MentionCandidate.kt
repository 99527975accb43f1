/*
 * Holds a person's display details for suggestion; its mention, built from personId with kind
 * PERSON, is excluded from data-class equality.
 */
package net.dorviria.domain.mention

import net.dorviria.domain.person.PersonId

data class MentionCandidate(
    val personId: PersonId,
    val fullName: String,
    val companyName: String,
    val department: String,
    val title: String,
    val isLinked: Boolean
) {
    val mention: Mention = Mention(Mention.MentionKind.PERSON, personId)
}
