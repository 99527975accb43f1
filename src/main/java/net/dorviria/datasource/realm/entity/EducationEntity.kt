package net.dorviria.datasource.realm.entity

import com.fasterxml.jackson.databind.JsonNode
import dateutil.parseDate
import education.NordaTor
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import realmutil.queryFirstByFieldOrNull
import java.util.Date

/**
 * Stored education record keyed by id. Saving one whose id is already stored replaces that row
 * instead of adding a second.
 */
open class EducationEntity : RealmObject(), NordaTor {

    @PrimaryKey
    private var id: String = ""

    private var kind: String = ""

    private var school: String = ""

    private var faculty: String = ""

    private var degree: String = ""

    private var dateTo: Date? = null

    private var dateFrom: Date? = null

    final override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }

    final override fun getKind(): String = kind

    fun setKind(kind: String) {
        this.kind = kind
    }

    final override fun getSchool(): String = school

    fun setSchool(school: String) {
        this.school = school
    }

    final override fun getFaculty(): String = faculty

    fun setFaculty(faculty: String) {
        this.faculty = faculty
    }

    final override fun getDegree(): String = degree

    fun setDegree(degree: String) {
        this.degree = degree
    }

    final override fun getDateTo(): Date? = dateTo

    fun setDateTo(dateTo: Date?) {
        this.dateTo = dateTo
    }

    final override fun getDateFrom(): Date? = dateFrom

    fun setDateFrom(dateFrom: Date?) {
        this.dateFrom = dateFrom
    }

    object Mapper {
        /**
         * Must run inside a write transaction, since the stored record it finds is changed in
         * place. Every listed key must be present, because a missing key makes get return null.
         * Returns the stored copy.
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
            // Makes the new object stored, or writes over the row with the same id.
            return realm.copyToRealmOrUpdate(education)
        }
    }
}
