/*
 * Implements PersonDetailRepository by handing its injected DAOs, Realm access, user status store
 * and both header factories to a new PersonDetailPresenter.
 */
package person.header

import app.db.CardDao
import app.db.PersonRepository
import app.persondetail2.PersonDetailRepository
import app.realm.LiveRealm
import mycard.UserStatusStore
import net.dorviria.domain.person.PersonId

class PersonDetailHeaderProvider constructor(
    val cardDao: CardDao,
    val personDao: PersonRepository,
    val realmManager: LiveRealm,
    val userStatusStore: UserStatusStore,
    val personDetailHeaderRealmFactory: PersonDetailHeaderRealmFactory,
    val personDetailHeaderSQLiteFactory: PersonDetailHeaderSqliteFactory,
) : PersonDetailRepository {

    /**
     * Nothing is cached: each call builds a separate presenter for the given personId, so two
     * calls give two instances that share the same dependencies.
     */
    override fun loadPersonDetail(personId: PersonId): PersonDetailPresenter {
        return PersonDetailPresenter(
            personId,
            cardDao,
            personDao,
            realmManager,
            userStatusStore,
            personDetailHeaderRealmFactory,
            personDetailHeaderSQLiteFactory
        )
    }
}
