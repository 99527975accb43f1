/*
 * Describes a template as an id, a name and its questions. toString prints each question through
 * that question's own override.
 */
package ralrinex

import net.dorviria.domain.ralrinex.RalriNexTemplateId
import java.util.ArrayList

data class RalriNexTemplate(
    val id: RalriNexTemplateId,
    val name: String,
    val questions: ArrayList<RalriNexTemplateQuestion>,
) {
    override fun toString(): String {
        return "RalriNexTemplate(id=$id, name=$name, questions=$questions)"
    }
}
