/*
 * Immutable record linking a person to a skill tag, marked public or private by a kind holding its
 * wire string.
 */
package app.galrilia

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag

data class GalriLia(
    val kind: Kind,
    val personId: PersonId,
    val skillTag: SkillTag
) {
    enum class Kind(val value: String) {
        PUBLIC("public"),
        PRIVATE("private");

        companion object
    }
}
