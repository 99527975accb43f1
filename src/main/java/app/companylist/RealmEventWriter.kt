/*
 * Performs one of three Realm operations chosen by an integer kind on an untyped payload that is
 * cast to the matching type. Kind 0 upserts a ready-made card record, kind 1 converts a profile
 * into a person entity field by field and upserts it, and any other kind queries schedule entities
 * by event id. The two writes return Unit and the query returns its results, so a caller must know
 * which kind it asked for.
 */
package app.companylist

import cache.model.ScheduleEntity
import app.company.mapping.toRealm
import profile.MyProfile2
import io.realm.Realm
import io.realm.RealmList
import kotlin.jvm.functions.Function2
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.CareerEntry
import net.dorviria.datasource.realm.entity.EducationEntity
import net.dorviria.datasource.realm.entity.LabelSet
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.onAir.OnAirEventId
import app.realm.RealmEntityStore

class RealmEventWriter(
    private val payload: Any,
    private val kind: Int,
) : Function2<RealmEntityStore, Realm, Any> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any {
        return when (kind) {
            0 -> { // stores a card record
                realm.copyToRealmOrUpdate(payload as CardRecord)
                Unit
            }
            1 -> { // stores the profile as a person entity
                val profile = payload as MyProfile2
                // The entity is built unmanaged and written once at the end, so nothing reaches
                // Realm until every field is set.
                val personProfile = PersonProfile().apply {
                    personIdRaw = profile.personId.value
                    fullName = profile.name
                    companyName = profile.companyName
                    department = profile.department
                    title = profile.title
                    photoUrl = profile.photoURL
                    // Every nested list is rebuilt from the profile, so after the upsert the
                    // stored lists hold the profile's current entries; an empty profile list
                    // stores an empty one.
                    careers = RealmList<CareerEntry>().apply {
                        profile.careers.forEach { add(it.toRealm()) }
                    }
                    links = RealmList<LabelSet>().apply {
                        // Each link's id, url and title go to the primary, secondary and tertiary
                        // slots of a label set, in that order.
                        profile.links.forEach { link ->
                            add(LabelSet().apply {
                                primary = link.id
                                secondary = link.url
                                tertiary = link.title
                            })
                        }
                    }
                    educationalRecords = RealmList<EducationEntity>().apply {
                        profile.educationalRecords.forEach { record ->
                            add(EducationEntity().apply {
                                id = record.id
                                school = record.school
                                /**
                                 * The school kind is stored through its param value rather than
                                 * the enum itself.
                                 */
                                kind = record.schoolKind.param
                                faculty = record.faculty
                                degree = record.degree
                                dateFrom = record.dateFrom
                                dateTo = record.dateTo
                            })
                        }
                    }
                    profileUrl = profile.profileUrlIdentifier
                    isManuallyAdded = profile.isProfileUrlManually
                    fullNameReading = profile.nameReading
                    companyNameReading = profile.companyNameReading
                    email = profile.email
                    companyPhoneNumber = profile.companyPhoneNumber
                    departmentNumber = profile.departmentNumber
                    directLineNumber = profile.directLineNumber
                    companyFaxNumber = profile.companyFaxNumber
                    mobilePhoneNumber = profile.mobilePhoneNumber
                    postalCode = profile.postalCode
                    address = profile.address
                    url = profile.url
                    // This and the status-like fields below are stored as their raw values, not as
                    // enum objects.
                    entryStatus = profile.entryStatus.value
                    jobDescription = profile.jobDescription
                    careerSummary = profile.careerSummary
                    birthday = profile.birthday
                    isPremium = profile.isPremium
                    hasActivatedEmailEver = profile.hasActivatedEmailEver
                    setCompany(profile.companyId)
                    setKind(profile.personKind)
                    intentType = profile.jobChangeIntentionStatus.value
                    level = profile.jobChangeIntentionTiming.value
                    status = profile.gender.rawValue
                    currentJobs = RealmList<CareerEntry>().apply {
                        profile.currentJobs.forEach { add(it.toRealm()) }
                    }
                    // Set to true on every write through this path, whatever was stored before.
                    primary = true
                }
                realm.copyToRealmOrUpdate(personProfile)
                Unit
            }
            else -> { // all events with the given id
                val eventId = payload as OnAirEventId
                // Unlike the lookup in EventCsvImporter, this returns every matching row as
                // unmapped RealmResults, which are empty when the id is absent.
                realm.where(ScheduleEntity::class.java)
                    .equalTo("id", eventId.value)
                    .findAll()
            }
        }
    }
}
