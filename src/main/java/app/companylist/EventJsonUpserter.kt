/*
 * Runs one of two Realm operations picked by an integer kind on an untyped payload. Kind 0 treats
 * the payload as a company id and returns the name of the matching card record;
 * CompanyNameProvider casts that result to String. Any other kind takes a JSON event object, loads
 * the stored schedule entity with the same id or creates one, overwrites its fields from the JSON,
 * attaches a participant list and a requirement company when present, and upserts the result.
 * These writes use copyToRealmOrUpdate, which Realm allows only inside a write transaction.
 */
package app.companylist

import cache.model.ItemListEntity
import cache.model.ScheduleEntity
import com.fasterxml.jackson.databind.JsonNode
import app.data.realm.CompanyRealm
import io.realm.Realm
import io.realm.kotlin.where
import json.getBooleanOr
import json.getIntOr
import json.getLongOr
import json.getRequiredDate
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import json.getStringOrNull
import json.requireNonNullValue
import json.mapping.ParticipantJsonMapper
import kotlin.jvm.functions.Function2
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.domain.company.CompanyId
import app.realm.RealmEntityStore

class EventJsonUpserter(
    private val payload: Any,
    private val kind: Int,
) : Function2<RealmEntityStore, Realm, Any> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any {
        return when (kind) {
            0 -> { // reads a value of the company's card record
                val companyId = payload as CompanyId
                // The card is looked up by the company's raw id, and its name is returned.
                realm.where<CardRecord>()
                    .equalTo("id", companyId.rawValue)
                    .findFirst()
                    .requireNonNullValue()
                    .name
            }
            else -> { // creates or updates the event described by the JSON
                val json = payload as JsonNode
                // The same id is given to both the schedule entity and its participant list.
                val rowId = json.getRequiredLong("id")
                val entity = realm.where(ScheduleEntity::class.java)
                    .equalTo("id", rowId)
                    .findFirst()
                    ?: ScheduleEntity().apply { this.rowId = rowId }

                entity.apply {
                    // Optional strings fall back to an empty string or null, while the required
                    // keys and both dates are read through the required getters.
                    name = json.getStringOr("title", "")
                    title = json.getStringOr("description", "")
                    email = json.getRequiredString("eight_event_url")
                    code = json.getStringOr("url", "")
                    description = json.getStringOr("viewing_url", "")
                    note = json.getStringOrNull("application_url")
                    summary = json.getStringOr("image_url", "")
                    startDate = json.getRequiredDate("start_at")
                    endDate = json.getRequiredDate("end_at")
                    enabled = json.getBooleanOr("hide_participant", false)
                    archived = json.getBooleanOr("is_onair", false)
                    color = json.getStringOrNull("privacy_policy_url")
                    label = json.getStringOrNull("privacy_policy_text")

                    // Without context_info the group already stored on an existing entity is left
                    // as it was; with it, a freshly built list replaces it.
                    if (json.has("context_info")) {
                        val contextInfo = json["context_info"]
                        val ownerAndSpeaker = contextInfo["owner_and_speaker_participant_summary"]
                        val linked = contextInfo["linked_participant_summary"]
                        val participantSummary = contextInfo["participant_summary"]

                        // The list is upserted first so that group points at the stored copy Realm
                        // returns.
                        group = realm.copyToRealmOrUpdate(
                            ItemListEntity().apply {
                                this.rowId = rowId
                                // Each of the three summaries fills its own list: owner and
                                // speaker participants go to items, linked ones to children, and
                                // the general summary to options, with each count defaulting to 0.
                                ownerAndSpeaker["participants"]?.let { participants ->
                                    items.addAll(participants.map {
                                        ParticipantJsonMapper.mapParticipant(it, realm)
                                    })
                                }
                                rank = ownerAndSpeaker.getIntOr("count", 0)
                                linked["participants"]?.let { participants ->
                                    children.addAll(participants.map {
                                        ParticipantJsonMapper.mapParticipant(it, realm)
                                    })
                                }
                                depth = linked.getIntOr("count", 0)
                                participantSummary["participants"]?.let { participants ->
                                    options.addAll(participants.map {
                                        ParticipantJsonMapper.mapParticipant(it, realm)
                                    })
                                }
                                expanded = contextInfo.getBooleanOr("liked", false)
                                selected = contextInfo.getBooleanOr("will_remind", false)
                                position = participantSummary.getIntOr("count", 0)
                                hidden = contextInfo.getBooleanOr("as_owner", false)
                                locked = contextInfo.getBooleanOr("as_speaker", false)
                            }
                        )
                    }

                    visible = json.getBooleanOr("sponsored", false)
                    // Cleared on every upsert, so a company stored earlier stays attached only if
                    // this JSON still carries a requirement company with a positive count.
                    owner = null

                    if (json.has("requirement_company")) {
                        val requirementCompany = json["requirement_company"]
                        val requirementCount = requirementCompany.getLongOr("requirement_count")
                        // For example, a requirement_count of 0 leaves owner null, while 3 stores
                        // a company record whose rank is 3 and links it as owner.
                        if (requirementCount > 0L) {
                            val company = requirementCompany["company"]
                            owner = realm.copyToRealmOrUpdate(
                                CompanyRealm().apply {
                                    id = requirementCompany.getRequiredLong("id")
                                    name = company.getStringOr("company_name", "")
                                    industryName = company.getStringOr("logo_image_url", "")
                                    imageUrl = requirementCompany.getStringOr("requirement_title", "")
                                    rank = requirementCount
                                }
                            )
                        }
                    }
                }.let { realm.copyToRealmOrUpdate(it) }
                // Writing the entity back covers the newly created case; this branch returns Unit
                // rather than the entity.
                Unit
            }
        }
    }
}
