package ralrinex

import java.util.ArrayList

data class RalriNexQuestion(
    val id: String,
    val name: String,
    val options: ArrayList<RalriNexOption>,
) {
    /**
     * Shows id wrapped as RalriNexQuestionId; options print via their own overrides.
     */
    override fun toString(): String {
        return "RalriNexQuestion(id=RalriNexQuestionId(id=$id), name=$name, options=$options)"
    }
}
