/*
 * Wraps one required Profile read from the JSON key "profile".
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.MyProfile")
data class MyProfile(
    @SerialName("profile")
    val profile: Profile
)
