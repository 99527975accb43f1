package person.header

import app.db.PersonDao
import app.person.util.PersonMapper
import app.person2.ContactRequestStatus
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode
import java.util.Date
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

/**
 * Writes what the person detail use cases fetch: profiles and persons into Realm, exchange dates
 * into the SQLite person store.
 */
class PersonWriter(
    val realmManager: LiveRealm,
    val personDao: PersonDao,
) {
    /** Stores a full profile node (full_name, careers, links ...). */
    fun saveProfile(profile: JsonNode) {
        realmManager.executeTransaction { realm -> PersonMapper.upsertPersonFromJson(profile, realm) }
    }

    /** Stores a short person node (name, company, link_request ...). */
    fun savePerson(person: JsonNode) {
        realmManager.executeTransaction { realm -> PersonMapper.personFromJson(person, realm) }
    }

    fun updateExchangeDate(personId: PersonId, date: Date) {
        personDao.updateExchangeTimestamp(personId, date)
    }

    /** A resent request answers with the person, whose link request state is stored. */
    fun updateExchangeResendDate(response: JsonNode) {
        response["person"]?.let { savePerson(it) }
    }

    fun setStatus(personId: PersonId, status: ContactRequestStatus) {
        realmManager.executeTransaction { realm ->
            realm.where(PersonProfile::class.java)
                .equalTo("personIdRaw", personId.value)
                .findFirst()
                ?.linkRequest = status
        }
    }
}
