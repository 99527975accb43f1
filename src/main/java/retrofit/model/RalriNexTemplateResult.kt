/*
 * Decodes a template of id, name and questions, with JSON keys matching the property names.
 */
package retrofit.model

import kotlinx.serialization.Serializable

@Serializable
data class RalriNexTemplateResult(
    val id: Long,
    val name: String,
    val questions: List<RalriNexQuestionResult>
)
