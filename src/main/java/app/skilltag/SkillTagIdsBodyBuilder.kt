/*
 * Turns a list of skill tag IDs into a JSON request body of the form {"skill_tag_ids": [...]}.
 * List order and duplicates are kept, and an empty list gives an empty array.
 */
package app.skilltag

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.dorviria.domain.skill.SkillTagID
import app.util4.JsonRequestBody

fun List<SkillTagID>.buildSkillTagIdsBody(): JsonRequestBody {
    return JsonNodeFactory.instance.objectNode().apply {
        set<ArrayNode>(
            "skill_tag_ids",
            JsonNodeFactory.instance.arrayNode().apply {
                this@buildSkillTagIdsBody.forEach { this.add(it.value) }
            }
        )
    }.let {
        JsonRequestBody(it)
    }
}
