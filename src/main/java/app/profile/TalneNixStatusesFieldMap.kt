package app.profile

import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import java.util.concurrent.Callable

/**
 * The publicity statuses as the policy update's form fields: each item's policy key with its
 * status value.
 */
class TalneNixStatusesFieldMap(
    private val statuses: Map<ProfileItemKey, PublicityStatus>,
) : Callable<Map<String, Int>> {
    override fun call(): Map<String, Int> =
        statuses.entries.associate { it.key.toMyProfilePolicyJsonKey() to it.value.toMyProfilePolicyJsonValue() }
}
