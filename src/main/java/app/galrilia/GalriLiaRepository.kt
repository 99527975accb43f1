/*
 * Reads and rewrites the skill taggings held in the shared storage, where each write emits a whole
 * new list. Removal copies the current list, drops the entries that match a person and tag, and
 * emits the copy. The two id queries filter the current list by person and by kind. replaceFor
 * parses a JSON payload into one person's taggings, adds the other people's stored taggings and
 * emits the combined list, so that person's old taggings are dropped.
 */
package app.galrilia

import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import json.requireNonNullValueWithMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName

class GalriLiaRepository(
    private val storage: SkillTaggingsStorage
) {
    /**
     * Throws IllegalArgumentException and leaves storage untouched when nothing matched; otherwise
     * every matching entry is removed, duplicates included.
     */
    fun remove(personId: PersonId, skillTagId: SkillTagID) {
        val old = storage.value.toMutableList()
        val removed = old.removeAll(TaggingMatcher(personId, skillTagId))
        if (!removed) throw IllegalArgumentException("personId: $personId, skillTagId: $skillTagId not found")
        storage.store.emit(old)
    }

    /**
     * Results keep the stored list's order and are empty when the person has no private taggings.
     */
    fun privateSkillTagIds(personId: PersonId): List<SkillTagID> = storage.value
        .filter { it.personId == personId }
        .filter { it.kind == GalriLia.Kind.PRIVATE }
        .map { it.skillTag.id }

    fun publicSkillTagIds(personId: PersonId): List<SkillTagID> = storage.value
        .filter { it.personId == personId }
        .filter { it.kind == GalriLia.Kind.PUBLIC }
        .map { it.skillTag.id }

    /**
     * Each skill_taggings element needs a kind equal to one Kind value; an unknown string makes
     * find return null, which goes to requireNonNullValueWithMessage. A missing ja or en name
     * becomes an empty string.
     */
    fun replaceFor(personId: PersonId, jsonNode: JsonNode) {
        val taggings =
            jsonNode["skill_taggings"]
                .map { node ->
                    GalriLia(
                        kind =
                            getRequiredString("kind", node).let { value ->
                                GalriLia.Kind.values().find { it.value == value }
                                    .requireNonNullValueWithMessage { "Kind can not be $value" }
                            },
                        personId = personId,
                        skillTag = node["skill_tag"].let { skillTag ->
                            SkillTag(
                                id = SkillTagID(getRequiredLong("id", skillTag)),
                                name = SkillTagName(
                                    japanese = skillTag["name"].getStringOr("ja", ""),
                                    english = skillTag["name"].getStringOr("en", "")
                                ),
                                groupID = SkillTagGroupID(getRequiredLong("skill_tag_group_id", skillTag))
                            )
                        }
                    )
                }

        // The person's taggings are replaced, taggings of other people are kept
        val replacedTaggings =
            (taggings + storage.value.filter { it.personId != personId })
                .toSet()
                .toList()
        // toSet drops taggings that are equal as data classes and keeps first-seen order, so the
        // new taggings stay ahead of other people's.
        storage.store.emit(replacedTaggings)
    }
}
