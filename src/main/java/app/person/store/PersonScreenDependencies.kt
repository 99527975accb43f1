/*
 * Gathers the repositories, factories and stores a person screen needs behind one constructor. Of
 * its eighteen arguments, six are kept as public properties: realmManager, userStatusStore, the
 * two local readers, the shared collected cards repository and the shared contacts repository. The
 * other twelve are plain constructor parameters that are not stored.
 */
package app.person.store

import app.db.PersonRepository
import app.local.tag.PersonLocalRepositoryReader
import app.person.SharedContactsRepository
import app.person.data.MyPersonIdRawValueRepository
import app.person2.MyPersonIdChecker
import app.realm.LiveRealm
import app.team.repository.EightTeamTeamIdRepository
import collected.cards.SharedCollectedCardsLocalRepository
import collected.cards.SharedCollectedCardsLocalRepositoryReader
import mycard.UserStatusStore
import person.header.PersonDetailIsFollowingRepository
import person.header.PersonDetailShareStatusRepository
import person.profile.PersonProfileRepository
import timeline.VelbeRelRepository
import user.preferences.UserStatusRepository

/**
 * Code reading dependencies from this object can reach only the six val parameters; exposing
 * another one, such as personDao, means making it a val.
 */
class PersonScreenDependencies(
    personDao: PersonRepository,
    val realmManager: LiveRealm,
    personProfileStoreFactory: PersonProfileRepository.Factory,
    careerSummaryItemStoreFactory: CareerSummaryRepository.Factory,
    taltaTiaSectionStoreFactory: PersonDetailRepository.Factory,
    nordaTorSectionStoreFactory: EducationRecordRepository.Factory,
    velbeRelStoreFactory: VelbeRelRepository.Factory,
    personDetailIsFollowingStoreFactory: PersonDetailIsFollowingRepository.Factory,
    eightTeamTeamIdRepository: EightTeamTeamIdRepository,
    myPersonIdChecker: MyPersonIdChecker,
    val userStatusStore: UserStatusStore,
    userStatusRepository: UserStatusRepository,
    val personLocalRepositoryReader: PersonLocalRepositoryReader,
    val sharedCollectedCardsLocalRepositoryReader: SharedCollectedCardsLocalRepositoryReader,
    val sharedCollectedCardsLocalRepository: SharedCollectedCardsLocalRepository,
    val sharedContactsRepository: SharedContactsRepository,
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    personDetailShareStatusStoreFactory: PersonDetailShareStatusRepository.Factory
)
