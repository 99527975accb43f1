/*
 * Turns server JSON for a person into PersonProfile Realm objects. Each entry point looks up the
 * stored profile by personIdRaw through findOrCreatePerson, or makes a fresh unmanaged one holding
 * only the id. It then overwrites fields from the JSON and saves with copyToRealmOrUpdate,
 * returning the managed copy. Most absent keys reset fields to empty strings, false or UNKNOWN
 * rather than keeping stored values. fillPersonFromJson is the full mapping: it also rebuilds
 * careers, links, education and mutual acquaintances, calling personFromJson for each
 * acquaintance. Every method writes to the realm, so callers must already be inside a write
 * transaction.
 */
package app.person.util

import app.person2.ContactRequestStatus
import app.person2.ProfileVisibility
import json.getBooleanOr
import app.util4.getBooleanOrNull
import json.getIntOr
import json.getRequiredBoolean
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import career.model.EntryStatus
import enums.IntentType
import enums.Timeframe
import enums.UserRelation
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.CareerEntry
import net.dorviria.datasource.realm.entity.EducationEntity
import net.dorviria.datasource.realm.entity.LabelSet
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.ReferenceListEntity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.SomeOption
import profile.Gender
import welrinor.NotFoundErrorHandler
import app.query.findFirstByLong
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import java.text.SimpleDateFormat
import java.util.Locale

/** 人物 JSON から Realm の PersonProfile を生成・更新する。 */
object PersonMapper {

    /**
     * Maps a short person entry. Linked, requestPending, request visibility and kind are fixed
     * here regardless of the JSON, so any such keys in the payload are ignored.
     */
    fun personFromEightUserJson(json: JsonNode, realm: Realm): PersonProfile {
        val person = findOrCreatePerson(realm, PersonId(getRequiredLong("person_id", json)))
        person.photoUrl = json.getStringOr("photo_url", "")
        person.fullName = json.getStringOr("name", "")
        person.companyName = json.getStringOr("company", "")
        person.title = json.getStringOr("title", "")
        person.department = json.getStringOr("department", "")
        person.linked = true
        person.requestPending = false
        person.requestAcceptType = ProfileVisibility.UNKNOWN
        person.setKind(UserRelation.EIGHT_USER)
        return realm.copyToRealmOrUpdate(person)
    }

    /**
     * Maps the common person entry. Unlike personFromEightUserJson, it reads linked, link_request,
     * request_accept_type and kind from the JSON. feedFollowed may become null when feed_followed
     * is missing, and requestPending is always reset to false.
     */
    fun personFromJson(json: JsonNode, realm: Realm): PersonProfile {
        val person = findOrCreatePerson(realm, PersonId(getRequiredLong("person_id", json)))
        person.photoUrl = json.getStringOr("photo_url", "")
        person.fullName = json.getStringOr("name", "")
        person.companyName = json.getStringOr("company", "")
        person.title = json.getStringOr("title", "")
        person.department = json.getStringOr("department", "")
        person.linked = json.getBooleanOr("linked", false)
        // jobDescription is only overwritten when the key exists, so a payload without it keeps
        // the stored description.
        if (json.has("job_description")) {
            person.jobDescription = json.getStringOr("job_description", "")
        }
        person.requestPending = false
        person.feedFollowed = json.getBooleanOrNull("feed_followed")
        person.linkRequest = ContactRequestStatus.fromValue(json.getIntOr("link_request", 0))
        person.requestAcceptType = ProfileVisibility.from(json.getIntOr("request_accept_type", ProfileVisibility.UNKNOWN.rawValue))
        // is_me wins over kind: {"is_me": true, "kind": 2} gives ME, and kind is never read. With
        // neither key the person is EIGHT_USER.
        person.setKind(when {
            json.getBooleanOr("is_me", false) -> UserRelation.ME
            json.has("kind") -> UserRelation.of(getRequiredInt("kind", json))
            else -> UserRelation.EIGHT_USER
        })
        return realm.copyToRealmOrUpdate(person)
    }

    /**
     * is_me is read as a required key. For the own profile, an already stored record is returned
     * unchanged and the JSON is ignored; JSON is only mapped when no record exists. Other people
     * are always overwritten from the JSON.
     */
    fun personFromJsonOrExisting(json: JsonNode, realm: Realm): PersonProfile {
        val isMe = getRequiredBoolean("is_me", json)
        return if (isMe) {
            findFirstByLong(getRequiredLong("person_id", json), realm.where(PersonProfile::class.java), "personIdRaw")
                ?: personFromJson(json, realm)
        } else {
            personFromJson(json, realm)
        }
    }

    /**
     * Full upsert: finds or creates by person_id, then applies every field in fillPersonFromJson.
     */
    fun upsertPersonFromJson(json: JsonNode, realm: Realm): PersonProfile {
        val person = findOrCreatePerson(realm, PersonId(getRequiredLong("person_id", json)))
        return fillPersonFromJson(realm, person, json)
    }

    /**
     * A new PersonProfile is unmanaged and has only personId set, so it must be passed to
     * copyToRealmOrUpdate before it is stored.
     */
    fun findOrCreatePerson(realm: Realm, id: PersonId): PersonProfile =
        findFirstByLong(id.value, realm.where(PersonProfile::class.java), "personIdRaw")
            ?: PersonProfile().also { it.personId = id }

    fun fillPersonFromJson(realm: Realm, person: PersonProfile, json: JsonNode): PersonProfile {
        person.photoUrl = json.getStringOr("photo_url", "")
        // When profile_url is present, both identifier and manually inside it are required. When
        // the key is absent, both fields are cleared.
        json["profile_url"]?.let {
            person.profileUrl = getRequiredString("identifier", it)
            person.isManuallyAdded = getRequiredBoolean("manually", it)
        } ?: run { person.profileUrl = ""; person.isManuallyAdded = false }
        person.fullName = json.getStringOr("full_name", "")
        person.fullNameReading = json.getStringOr("full_name_reading", "")
        // An empty or missing company_id becomes NoneOption. Otherwise the id is wrapped, so "c1"
        // gives SomeOption(CompanyId("c1")).
        person.setCompany(if (json.getStringOr("company_id", "").isNotEmpty())
            SomeOption(CompanyId(json.getStringOr("company_id", ""))) else NoneOption)
        person.companyName = json.getStringOr("company_name", "")
        person.companyNameReading = json.getStringOr("company_name_reading", "")
        person.department = json.getStringOr("department", "")
        person.title = json.getStringOr("title", "")
        person.email = json.getStringOr("email", "")
        person.companyPhoneNumber = json.getStringOr("company_phone_number", "")
        person.departmentNumber = json.getStringOr("department_number", "")
        person.directLineNumber = json.getStringOr("direct_line_number", "")
        person.companyFaxNumber = json.getStringOr("company_fax_number", "")
        person.mobilePhoneNumber = json.getStringOr("mobile_phone_number", "")
        person.postalCode = json.getStringOr("postal_code", "")
        person.address = json.getStringOr("address", "")
        person.url = json.getStringOr("url", "")
        // entryStatus is stored as the raw int, with EntryStatus.UNKNOWN.value when the key is
        // absent.
        person.entryStatus = json.getIntOr("entry_status", EntryStatus.UNKNOWN.value)
        person.jobDescription = json.getStringOr("job_description", "")
        person.linkRequest = ContactRequestStatus.fromValue(
            json.getIntOr("link_request", 0)
        )
        person.linkRequestReceivedMessage = json.getStringOr("link_request_received_message", "")
        json["career_summary"]?.let { person.careerSummary = getRequiredString("content", it) }
            ?: run { person.careerSummary = "" }
        // A non-empty birthday must match yyyy-MM-dd, for example "1990-04-01".
        // SimpleDateFormat.parse throws ParseException on text it cannot parse, and an empty
        // string gives null.
        val birthday = json.getStringOr("birthday", "")
        person.birthday = if (birthday.isNotEmpty()) {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday)
        } else {
            null
        }
        person.gender = Gender.fromRawValue(
            json.getIntOr("gender", Gender.UNKNOWN.rawValue),
        )
        person.linked = json.getBooleanOr("linked", false)
        person.requestAcceptType = ProfileVisibility.from(
            json.getIntOr(
                "request_accept_type",
                ProfileVisibility.UNKNOWN.rawValue
            )
        )
        person.isCareerImageOpened = json.getBooleanOr("is_career_image_opened", false)
        person.isPremium = json.getBooleanOr("is_premium", false)
        // This reads is_feed_followed with a false default, whereas personFromJson reads
        // feed_followed and can store null.
        person.feedFollowed = json.getBooleanOr("is_feed_followed", false)
        person.followingMe = json.getBooleanOr("is_following_me", false)

        // Careers are replaced by a new list on every call, built from each element's career
        // object. A missing or non-array key leaves the list empty.
        person.careers = RealmList<CareerEntry>()
        (json["careers"] as? ArrayNode)?.forEach { person.careers.add(CareerEntry.JsonFactory.create(it["career"], realm)) }
        // Each link reuses the LabelSet whose primary equals the link id, or makes a new one. It
        // is saved before being added, so the list holds managed objects. Two links with the same
        // id in one payload update the same row and appear twice in the list.
        person.links = RealmList<LabelSet>()
        (json["links"] as? ArrayNode)?.forEach {
            val link = it["link"]
            val linkId = link["id"].asText()
            val existing = NotFoundErrorHandler.queryByField(realm, LabelSet::class.java, "primary", linkId)
                ?: LabelSet().apply { primary = linkId }
            existing.secondary = link["url"].asText()
            existing.tertiary = link["title"].asText()
            person.links.add(realm.copyToRealmOrUpdate(existing))
        }
        person.hasActivatedEmailEver = json.getBooleanOr("has_activated_email_ever", false)
        person.isPublic = json.getBooleanOr("is_public", false)
        // Unlike careers, educational records are only replaced when the key is present; otherwise
        // the stored list stays.
        if (json.has("educational_records")) {
            person.educationalRecords = RealmList<EducationEntity>().also { records ->
                json["educational_records"].forEach {
                    records += EducationEntity.Mapper.fromJson(it["educational_record"], realm)
                }
            }
        }
        // The job change status and timing are only updated when job_change_intention is a JSON
        // object, so null or a missing key keeps the previous values.
        json.get("job_change_intention")?.takeIf(JsonNode::isObject)?.let {
            person.jobChangeStatus = IntentType.of(getRequiredInt("status", it))
            person.jobChangeTiming = Timeframe.of(getRequiredInt("timing", it))
        }
        person.setKind(when {
            json.getBooleanOr("is_me", false) -> UserRelation.ME
            json.has("kind") -> UserRelation.of(getRequiredInt("kind", json))
            else -> UserRelation.EIGHT_USER
        })
        // current_jobs elements go straight to CareerEntry.JsonFactory.create, while careers
        // unwrap a career field first.
        person.currentJobs = RealmList<CareerEntry>()
        (json["current_jobs"] as? ArrayNode)?.forEach { person.currentJobs.add(CareerEntry.JsonFactory.create(it, realm)) }
        // The acquaintance list is keyed by this person's id, so it replaces any earlier list for
        // the same person. count comes from total_count, defaulting to 0. Each listed person is
        // also upserted through personFromJson. Without the key, the stored list is kept.
        json.get("mutual_acquaintance")?.let { ma ->
            person.mutualAcquaintance = ReferenceListEntity().apply {
                id = person.personId.value
                count = ma.getIntOr("total_count", 0)
                (ma["people"] as? ArrayNode)?.forEach { items.add(personFromJson(it, realm)) }
            }.let { realm.copyToRealmOrUpdate(it) }
        }
        // canDeleteMyCard changes only when the key holds a boolean, so a missing or null value
        // keeps the stored flag.
        json.getBooleanOrNull("can_delete_my_card")?.let { person.canDeleteMyCard = it }

        // Callers should use the returned managed object, because a newly created person passed in
        // stays unmanaged.
        return realm.copyToRealmOrUpdate(person)
    }

}
