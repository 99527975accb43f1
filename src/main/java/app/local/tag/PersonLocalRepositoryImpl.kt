/*
 * Loads one person by combining a Realm store with a DAO record, either on demand or as a change
 * stream. getStream merges three change signals: two Realm query flows and the DAO's person stream
 * turned into Unit ticks. On each tick it reloads the person through findPerson. findPerson first
 * tries PersonReadTransaction, which calls back into this repository for realmManager and
 * personDao, and otherwise builds the Person from the DAO record. Updates go straight to the DAO,
 * and the premium update is wrapped in a Result.
 */
package app.local.tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import app.image2.DiscardingFunction
import net.dorviria.domain.person.PersonId
import app.db.PersonRepository
import app.person2.Person
import app.postdetail.PersonIdFunction
import enums.UserRelation
import app.realm.LiveRealm
import realmdata.toDomainFlow
import subscription.SubscriptionStatus
import java.util.Date

class PersonLocalRepositoryImpl(
    val realmManager: LiveRealm,
    val personDao: PersonRepository,
) : MyTagRepository {

    /**
     * The returned flow runs on Dispatchers.IO and drops a reload equal to the previous one, so
     * repeated ticks for an unchanged person emit nothing.
     */
    override fun getStream(personId: PersonId): Flow<Person?> {
        val realmCardFlow = realmManager.toDomainFlow(
            PersonIdFunction(personId, 1),
            DiscardingFunction(1)
        )

        // startWithItem(Unit) makes this source emit at once, so a collector gets a first load
        // before any change happens.
        val entityCardFlow = personDao
            .observePerson(personId)
            .map(DiscardToUnit)
            .startWithItem(Unit)

        val realmPersonFlow = realmManager.toDomainFlow(
            PersonRealmQuery(personId, 0),
            PersonMarkerMapper()
        )
        // Any change in one of the sources reloads the person
        return merge(realmCardFlow, entityCardFlow.asFlow(), realmPersonFlow).map { findPerson(personId) }
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun updateSavedAt(personId: PersonId, exchangeDate: Date) {
        personDao.updateExchangeTimestamp(personId = personId, date = exchangeDate)
    }

    override suspend fun getPerson(personId: PersonId): Person? {
        return withContext(Dispatchers.IO) { findPerson(personId) }
    }

    override suspend fun updatePremiumStatus(
        personId: PersonId,
        subscriptionStatus: SubscriptionStatus,
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // runCatching turns an exception from the DAO update into a failed Result instead of
            // throwing it to the caller.
            runCatching {
                personDao.updatePremiumStatus(personId = personId.value, premiumStatus = subscriptionStatus)
            }
        }
    }

    /**
     * In the DAO fallback the person is always marked as a contact. Its shared status comes from
     * the stored team id when there is one, and is NotShared otherwise.
     */
    private fun findPerson(personId: PersonId): Person? {
        (realmManager.execute(PersonReadTransaction(0, personId, this)) as Person?)?.let {
            return it
        }

        // Not in Realm: build the person from the DAO record instead
        return personDao
            .loadPerson(personId.value, false)
            ?.let { virtualCard ->
                Person(
                    personId = PersonId(virtualCard.personId),
                    personKind = UserRelation.of(virtualCard.personKind.value),
                    mySharedStatus = realmManager.execute(TeamIdReader())?.let {
                        realmManager.execute(PersonTeamRoleQuery(personId, it))
                    } ?: Person.MySharedStatus.NotShared,
                    isMyContact = true,
                    name = virtualCard.firstCard.fullName,
                    title = virtualCard.firstCard.title,
                    department = virtualCard.firstCard.department,
                    companyName = virtualCard.firstCard.companyName,
                )
            }
    }
}
