package ralrinex

import java.util.ArrayList

data class RalriNexTemplateQuestion(
    val id: Long,
    val name: String,
    val options: ArrayList<RalriNexTemplateOption>,
) {
    /**
     * Long id 7 prints as RalriNexTemplateQuestionId(id=7); options use their own overrides.
     */
    override fun toString(): String {
        return "RalriNexTemplateQuestion(id=RalriNexTemplateQuestionId(id=$id), name=$name, options=$options)"
    }
}
