/*
 * Deserializes a team user status JSON element into UserStatus through UserStatusMapper, or
 * returns null when the element is null or missing.
 */
package app.userstatus

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import java.lang.reflect.Type
import mycard.UserStatus

@StabilityInferred(parameters = 1)
class TeamUserStatusDeserializer : JsonDeserializer<UserStatus?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonContext?): UserStatus? {
        return parseTeamUserStatus(json)
    }

    /**
     * Team membership comes only from whether function_switches.team is present; its value is
     * never read.
     */
    fun parseTeamUserStatus(json: JsonElement): UserStatus? {
        return if (json.isNull || json.isMissing) {
            null
        } else UserStatusMapper.parseUserStatus(
            json,
            isEightTeamMember = !json["function_switches"]["team"].isMissing,
        )
    }
}
