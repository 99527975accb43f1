/*
 * Syncs publicity statuses from two requests, zipped into one Single that emits Unit only after
 * both succeed. The profile policy response sets a status for each known policy key. The user
 * options response sets the POST and SKILL_TAG statuses. Each request writes to the
 * PublicityStatusUpdater as a side effect. An error in one request fails the whole result, but
 * statuses the other request has already written stay set.
 */
package app.profile

import app.api.ApiBuilder
import app.api.MeApi
import app.api.ProfileApi
import io.reactivex.rxjava3.core.Single
import json.getRequiredInt
import json.getRequiredNode
import option.NoneOption
import option.Options
import option.Some
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import profile.policy.PublicityStatusUpdater
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class TalneNixSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val myProfileApiProvider: ApiBuilder<ProfileApi>,
    private val eightUsersApiProvider: ApiBuilder<MeApi>,
    private val talneNixStatusesRepository: PublicityStatusUpdater
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        val talneNixSource: Single<Unit> = myProfileApiProvider.create(myProfileApiProvider.apiClass).getPolicy()
            .doOnSuccess { root ->
                val policies = root["policy"] ?: return@doOnSuccess
                // Each field is matched by its name against myProfilePolicyJsonKey, and fields
                // that match no ProfileItemKey are skipped.
                policies.fields()?.forEach { entry ->
                    val (key, value) = entry
                    val policyItemKey = Options.ofNullable(
                        ProfileItemKey.myProfilePolicyItemKeys.firstOrNull { it.myProfilePolicyJsonKey == key }
                    )
                    when (policyItemKey) {
                        is Some -> {
                            // Jackson's asInt gives 0 for a node it cannot convert, so such a
                            // value is looked up as 0.
                            val asInt = value.asInt()
                            // An unmatched number throws inside doOnSuccess and fails the Single,
                            // while fields handled earlier in the loop keep their new statuses;
                            // for instance, a second field with an unknown value leaves the first
                            // field's status saved.
                            val status = PublicityStatus.entries.firstOrNull { it.myProfilePolicyJsonValue == asInt }
                                ?: throw IllegalArgumentException("$asInt is unexpected value.")
                            // status cannot be null here, since a missing match threw above.
                            talneNixStatusesRepository.setStatus(policyItemKey.value, Options.ofNullable(status))
                        }
                        NoneOption -> { }
                    }
                }
            }
            .map { Unit }
        val eightUserOption: Single<Unit> = eightUsersApiProvider.create(eightUsersApiProvider.apiClass).getOptions()
            .doOnSuccess { json ->
                val eightUserOption = getRequiredNode("eight_user_option", json)
                // Both values are read before either status is written, so a failed read leaves
                // both statuses unchanged.
                val postPublicity = getRequiredInt("post_publicity", eightUserOption)
                val skillPublicity = getRequiredInt("skill_tag_publicity", eightUserOption)
                // The policy branch throws on an unmatched value, but here the result of
                // fromPublicityJsonValue goes straight through Options.ofNullable.
                talneNixStatusesRepository.setStatus(
                    ProfileItemKey.POST,
                    Options.ofNullable(PublicityStatus.fromPublicityJsonValue(postPublicity))
                )
                talneNixStatusesRepository.setStatus(
                    ProfileItemKey.SKILL_TAG,
                    Options.ofNullable(PublicityStatus.fromPublicityJsonValue(skillPublicity))
                )
            }
            .map { Unit }
        // Single.zip waits for both sources and drops their values, so the Unit it emits only
        // reports that both syncs finished.
        return Single.zip(talneNixSource, eightUserOption) { _, _ -> Unit }
    }
}
