package ralrinex

import java.io.Serializable

/**
 * The id of a template's question, beside RalriNexTemplateOptionId: a bare Long where possible; Serializable when boxed.
 */
@JvmInline
value class RalriNexTemplateQuestionId(val id: Long) : Serializable
