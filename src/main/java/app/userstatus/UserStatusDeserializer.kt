/*
 * Reads UserStatus from JSON in either of two layouts, and returns null for a null or missing
 * element. The mapper branch takes team membership from company_network.is_company_premium_member,
 * the key UserStatusSerializer writes. Otherwise Gson maps the raw JSON directly onto UserStatus.
 */
package app.userstatus

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import com.google.gson.Gson
import java.lang.reflect.Type
import mycard.UserStatus

@StabilityInferred(parameters = 1)
class UserStatusDeserializer : JsonDeserializer<UserStatus?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonContext?): UserStatus? {
        return if (json.isNull || json.isMissing) {
            null
        } else if (json.get("applicationVersion").isMissing) {
            // Without "applicationVersion" the JSON has the user status response layout
            UserStatusMapper.parseUserStatus(
                json,
                isEightTeamMember = json["company_network"]["is_company_premium_member"].asBoolean,
            )
        } else {
            Gson().fromJson(
                json.raw!!,
                UserStatus::class.java,
            )
        }
    }
}
