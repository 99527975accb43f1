/*
 * Each test builds GalriLiaRepository over a SkillTaggingsStorage whose BehaviorStore starts
 * empty, and feeds it Jackson trees made by the taggings helper. Each replaceFor call swaps in one
 * person's whole tagging set, so reads must show only that person's latest set while other
 * people's entries stay as they were.
 */
package app.galrilia

import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import observable.store.BehaviorStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A person's skill taggings as LoadMyGalriLiaUseCase stores them: parsed, split by kind, replaced per person. */
@RunWith(RobolectricTestRunner::class)
class GalriLiaRepositoryTest {

    /**
     * Builds one "skill_taggings" element per pair, with the kind first and the tag id second;
     * "private" to 3 yields a private tagging of tag 3, named t3 in both languages.
     */
    private fun taggings(vararg tags: Pair<String, Long>) = ObjectMapper().readTree(
        tags.joinToString(",", "{\"skill_taggings\":[", "]}") { (kind, id) ->
            "{\"kind\":\"$kind\",\"skill_tag\":{\"id\":$id,\"name\":{\"ja\":\"t$id\",\"en\":\"t$id\"},\"skill_tag_group_id\":1}}"
        }
    )

    @Test
    fun replacesOnePersonsTaggingsAndKeepsTheOthers() {
        val repository = GalriLiaRepository(SkillTaggingsStorage(BehaviorStore(emptyList())))
        val me = PersonId(7)
        val other = PersonId(8)

        repository.replaceFor(other, taggings("public" to 5))
        repository.replaceFor(me, taggings("private" to 3, "public" to 4))
        assertEquals(listOf(SkillTagID(3)), repository.privateSkillTagIds(me))
        assertEquals(listOf(SkillTagID(4)), repository.publicSkillTagIds(me))

        // This set leaves out private tag 3, so the empty private list below shows that the old
        // set was replaced, not merged.
        repository.replaceFor(me, taggings("public" to 6))
        assertEquals(emptyList<SkillTagID>(), repository.privateSkillTagIds(me))
        assertEquals(listOf(SkillTagID(6)), repository.publicSkillTagIds(me))
        assertEquals(listOf(SkillTagID(5)), repository.publicSkillTagIds(other))

        repository.remove(other, SkillTagID(5))
        assertEquals(emptyList<SkillTagID>(), repository.publicSkillTagIds(other))
    }
}
