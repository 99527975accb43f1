/*
 * Represents one JSON record with an id, school, kind, faculty, degree and date range, mapped
 * field by field.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both dates stay raw strings. Nothing here parses them or checks that dateFrom comes before
 * dateTo.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.NordaTor")
data class NordaTor(
    @SerialName("id")
    val id: Long,
    @SerialName("school")
    val school: String,
    @SerialName("kind")
    val kind: String,
    @SerialName("faculty")
    val faculty: String,
    @SerialName("degree")
    val degree: String,
    @SerialName("date_from")
    val dateFrom: String,
    @SerialName("date_to")
    val dateTo: String
)
