/*
 * Models one question with an id, a name and a list of options.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list element is decoded with RalriNexQuestionOption's nested serializer instead of its
 * default one.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.RalriNexQuestion")
data class RalriNexQuestion(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("options")
    val options: List<@Serializable(with = RalriNexQuestionOption.RalriNexQuestionOptionSerializer::class) RalriNexQuestionOption>
)
