/*
 * Describes a JSON record tied to a template, with its nested RalriNexQuestion list, a text memo
 * and last-update details.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null and has no default, so a missing key or null value fails decoding.
 * lastUpdatedAt stays an unparsed string.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.RalriNex")
data class RalriNex(
    @SerialName("id")
    val id: Long,
    @SerialName("template_id")
    val templateId: Long,
    @SerialName("template_name")
    val templateName: String,
    @SerialName("questions")
    val questions: List<RalriNexQuestion>,
    @SerialName("text_memo")
    val textMemo: String,
    @SerialName("last_updated_user_name")
    val lastUpdatedUserName: String,
    @SerialName("last_updated_at")
    val lastUpdatedAt: String
)
