/*
 * A serializable request body with option ids and a memo, written under the snake_case keys given
 * in SerialName.
 */
package app.memo.parameter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.parameter.UpdateRalriNexParameter")
data class UpdateRalriNexParameter(
    @SerialName("selected_option_ids") val selectedOptionIds: List<Long>,
    @SerialName("text_memo") val textMemo: String,
)
