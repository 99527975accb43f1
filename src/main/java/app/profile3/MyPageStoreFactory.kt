/*
 * Declares a class whose only content is its constructor. realmManager and myCardLocalRepository
 * are kept as private properties, and the other twelve parameters are accepted but not stored.
 */
package app.profile3

import android.content.Context
import app.card2.MeInfoRepository
import app.person.data.MyPersonIdRawValueRepository
import app.person.store.StabilityMarker
import app.premium.billing.PersonPremiumStatusRepository
import app.profileicon.ProfileIconCacheFlowSource
import app.realm.LiveRealm
import app.galrilia.SkillTaggingsStorage
import app.person2.SelfPersonChecker
import app.team.repository.EightTeamIdRepositoryImpl
import cardflow.CardStreamSource
import person.header.PersonStatusFactory
import person.profile.PersonProfileStore
import timeline.TimelineStreamFactory

/**
 * The body is empty, so the plain parameters can be read only on this constructor line, and no
 * property keeps context after construction.
 */
internal class MyPageStoreFactory(
    myProfileIconStore: ProfileIconCacheFlowSource,
    private val realmManager: LiveRealm,
    meInfoRepository: MeInfoRepository,
    personProfileStore: PersonProfileStore,
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    premiumStatusStore: PersonPremiumStatusRepository,
    taltaTiaSectionStoreFactory: StabilityMarker,
    context: Context,
    skillTaggingsStorage: SkillTaggingsStorage,
    personDetailIsFollowingStoreFactory: PersonStatusFactory,
    velbeRelStoreFactory: TimelineStreamFactory,
    myPersonIdChecker: SelfPersonChecker,
    eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    private val myCardLocalRepository: CardStreamSource
) {
}
