/*
 * Decodes a question record made of an id, a name and its options.
 */
package retrofit.model

import kotlinx.serialization.Serializable

/**
 * Each option is decoded by the serializer nested in RalriNexQuestionOptionResult.
 */
@Serializable
data class RalriNexQuestionResult(
    val id: Long,
    val name: String,
    val options: List<@Serializable(with = RalriNexQuestionOptionResult.RalriNexQuestionOptionResultSerializer::class) RalriNexQuestionOptionResult>,
)
