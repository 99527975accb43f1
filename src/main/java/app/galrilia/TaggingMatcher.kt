/*
 * Predicate that is true for a tagging with the given person id and skill tag id, as removeAll
 * uses it.
 */
package app.galrilia

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

internal class TaggingMatcher(
    private val personId: PersonId,
    private val skillTagId: SkillTagID
) : (GalriLia) -> Boolean {
    override fun invoke(it: GalriLia): Boolean =
        it.personId == personId && it.skillTag.id == skillTagId
}
