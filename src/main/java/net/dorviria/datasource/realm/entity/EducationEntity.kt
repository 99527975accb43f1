/*
 * Persists one education record keyed by a string id, with fields taken from the NordaTor
 * interface. Mapper.fromJson reads a Jackson node and fills either the stored row with that id or
 * a new one. It then writes the row back through copyToRealmOrUpdate and returns the managed
 * result.
 */
package net.dorviria.datasource.realm.entity

import com.fasterxml.jackson.databind.JsonNode
import json.parseDate
import education.NordaTor
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import realmutil.queryFirstByFieldOrNull
import java.util.Date

open class EducationEntity : RealmObject(), NordaTor {

    @PrimaryKey
    override var id: String = ""

    override var kind: String = ""

    override var school: String = ""

    override var faculty: String = ""

    override var degree: String = ""

    override var dateTo: Date? = null

    override var dateFrom: Date? = null

    object Mapper {
        /**
         * Must run inside a Realm write transaction, because it may set fields on a managed row
         * and then calls copyToRealmOrUpdate; every key read here must be present, since
         * JsonNode.get returns null for a missing one.
         */
        fun fromJson(json: JsonNode, realm: Realm): EducationEntity {
            val id = json.get("id").asText()
            // Reuse the stored record with this id, or start a new one
            val education = realm.queryFirstByFieldOrNull(EducationEntity::class.java, EducationEntity::id.name, id) ?: EducationEntity().apply {
                this.id = id
            }
            education.kind = json.get("kind").asText()
            education.school = json.get("school").asText()
            education.faculty = json.get("faculty").asText()
            education.degree = json.get("degree").asText()
            education.dateFrom = json.get("date_from").asText().parseDate()
            education.dateTo = json.get("date_to").asText().parseDate()
            // Because id is the primary key, a second call with id "e1" updates the same row
            // instead of adding another.
            return realm.copyToRealmOrUpdate(education)
        }
    }
}
