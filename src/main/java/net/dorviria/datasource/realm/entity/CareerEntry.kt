/*
 * Builds or refreshes a Realm career row, keyed by cardId, from one JSON object.
 * JsonFactory.create first reuses the stored row with the JSON id or starts a new unmanaged one.
 * It then writes each text, status, order and primary value through the override setters and
 * parses the two yyyy-MM-dd dates with the shared dateFormat. Last, it saves through
 * copyToRealmOrUpdate. The overrides are one-field getters and setters, and create writes through
 * them for every field except cardId and the date fields' own parsing.
 */
package net.dorviria.datasource.realm.entity

import com.fasterxml.jackson.databind.JsonNode
import app.query.findFirstByLong
import io.realm.Realm
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.o2_2
import io.realm.annotations.PrimaryKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import json.getBooleanOr
import json.getIntOr

open class CareerEntry : RealmObject(), o2_2 {

    /**
     * Writes "" to every String field through its setter, which are the same values the
     * declarations give. cardId, entryStatus, displayOrder, primary and both dates keep their
     * initializers.
     */
    init {
        if (this is RealmObjectProxy) K3()
        h5("")
        S1("")
        Q4("")
        x2("")
        w("")
        I("")
        S("")
        K("")
        o("")
        v("")
        M("")
        B("")
        q("")
        p("")
        g("")
        k("")
    }

    /**
     * Filled from the JSON id. create queries it by the literal name "cardId", so renaming the
     * field means changing that string as well.
     */
    @PrimaryKey
    @JvmField var cardId: Long = 0L
    @JvmField var fullName: String = ""
    @JvmField var fullNameReading: String = ""
    @JvmField var companyId: String = ""
    @JvmField var companyName: String = ""
    @JvmField var companyNameReading: String = ""
    @JvmField var department: String = ""
    @JvmField var title: String = ""
    @JvmField var email: String = ""
    @JvmField var companyPhoneNumber: String = ""
    @JvmField var departmentNumber: String = ""
    @JvmField var directLineNumber: String = ""
    @JvmField var companyFaxNumber: String = ""
    @JvmField var mobilePhoneNumber: String = ""
    @JvmField var postalCode: String = ""
    @JvmField var address: String = ""
    @JvmField var url: String = ""
    /**
     * Set from entry_status with asInt, which turns numeric text such as "2" into 2 and any other
     * text into 0. A missing key also gives 0.
     */
    @JvmField var entryStatus: Int = 0

    /**
     * On a new entry this stays null until a career_date_from value parses.
     */
    @JvmField var careerDateFrom: Date? = null

    @JvmField var careerDateTo: Date? = null

    @JvmField var primary: Boolean = false

    @JvmField var displayOrder: Int = 0

    /**
     * Each override below reads or writes one field, with no checks. The names don't follow the
     * fields; for example, H4 reads cardId while S0 writes it.
     */
    override fun A(): String = companyFaxNumber
    override fun B(companyFaxNumber: String) {
        this.companyFaxNumber = companyFaxNumber
    }
    override fun D(): String = directLineNumber
    override fun E0(displayOrder: Int) {
        this.displayOrder = displayOrder
    }
    override fun F0(): Boolean = primary
    override fun H(): String = companyNameReading
    override fun H4(): Long = cardId
    override fun I(department: String) {
        this.department = department
    }
    override fun K(email: String) {
        this.email = email
    }
    override fun L1(primary: Boolean) {
        this.primary = primary
    }
    override fun M(directLineNumber: String) {
        this.directLineNumber = directLineNumber
    }
    override fun P2(): String = companyName
    override fun Q(): String = departmentNumber
    override fun Q4(companyId: String) {
        this.companyId = companyId
    }
    override fun R(): Date? = careerDateFrom
    override fun S(title: String) {
        this.title = title
    }
    override fun S0(cardId: Long) {
        this.cardId = cardId
    }
    override fun S1(fullNameReading: String) {
        this.fullNameReading = fullNameReading
    }
    override fun U(careerDateTo: Date?) {
        this.careerDateTo = careerDateTo
    }
    override fun V1(): String = companyId
    override fun Y(entryStatus: Int) {
        this.entryStatus = entryStatus
    }
    override fun Z(): String = title
    override fun c0(): Int = entryStatus
    override fun d0(): String = department
    override fun g(address: String) {
        this.address = address
    }
    override fun h2(): String = fullNameReading
    override fun h5(fullName: String) {
        this.fullName = fullName
    }
    override fun k(url: String) {
        this.url = url
    }
    override fun l(): String = companyPhoneNumber
    override fun m(): String = mobilePhoneNumber
    override fun n(): String = url
    override fun o(companyPhoneNumber: String) {
        this.companyPhoneNumber = companyPhoneNumber
    }
    override fun p(postalCode: String) {
        this.postalCode = postalCode
    }
    override fun q(mobilePhoneNumber: String) {
        this.mobilePhoneNumber = mobilePhoneNumber
    }
    override fun r(): String = postalCode
    override fun t(): String = address
    override fun u3(): String = fullName
    override fun v(departmentNumber: String) {
        this.departmentNumber = departmentNumber
    }
    override fun v4(): Int = displayOrder
    override fun w(companyNameReading: String) {
        this.companyNameReading = companyNameReading
    }
    override fun x(careerDateFrom: Date?) {
        this.careerDateFrom = careerDateFrom
    }
    override fun x2(companyName: String) {
        this.companyName = companyName
    }
    override fun y(): Date? = careerDateTo
    override fun z(): String = email

    companion object {
        /**
         * SimpleDateFormat keeps parse state and is not thread-safe, so this single shared
         * instance is used only inside synchronized(dateFormat). Locale.US keeps parsing
         * independent of the device locale.
         */
        @JvmField
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    object JsonFactory {
        @JvmStatic
        fun create(jsonNode: JsonNode, realm: Realm): CareerEntry {
            // The JSON has to carry id. Jackson's asLong turns numeric text such as "42" into 42
            // and non-numeric text into 0, and that number becomes the key.
            val id = jsonNode["id"].asLong()

            // Reuses the stored row with this cardId, so the update lands on that row. Otherwise a
            // fresh unmanaged entry is made with only cardId set.
            val realmCareerEntry = findFirstByLong(id, realm.where(CareerEntry::class.java), "cardId")
                ?: CareerEntry().also { it.cardId = id }

            // Every text field follows this pattern: a missing key writes "". On an existing row,
            // a field left out of the JSON is therefore cleared rather than kept.
            val fullName = if (jsonNode.has("full_name")) jsonNode["full_name"]!!.asText() else ""
            realmCareerEntry.h5(fullName)

            val fullNameReading = if (jsonNode.has("full_name_reading")) jsonNode["full_name_reading"]!!.asText() else ""
            realmCareerEntry.S1(fullNameReading)

            val companyName = if (jsonNode.has("company_name")) jsonNode["company_name"]!!.asText() else ""
            realmCareerEntry.x2(companyName)

            val companyNameReading = if (jsonNode.has("company_name_reading")) jsonNode["company_name_reading"]!!.asText() else ""
            realmCareerEntry.w(companyNameReading)

            val department = if (jsonNode.has("department")) jsonNode["department"]!!.asText() else ""
            realmCareerEntry.I(department)

            val title = if (jsonNode.has("title")) jsonNode["title"]!!.asText() else ""
            realmCareerEntry.S(title)

            val email = if (jsonNode.has("email")) jsonNode["email"]!!.asText() else ""
            realmCareerEntry.K(email)

            val companyPhoneNumber = if (jsonNode.has("company_phone_number")) jsonNode["company_phone_number"]!!.asText() else ""
            realmCareerEntry.o(companyPhoneNumber)

            val departmentNumber = if (jsonNode.has("department_number")) jsonNode["department_number"]!!.asText() else ""
            realmCareerEntry.v(departmentNumber)

            val directLineNumber = if (jsonNode.has("direct_line_number")) jsonNode["direct_line_number"]!!.asText() else ""
            realmCareerEntry.M(directLineNumber)

            val companyFaxNumber = if (jsonNode.has("company_fax_number")) jsonNode["company_fax_number"]!!.asText() else ""
            realmCareerEntry.B(companyFaxNumber)

            val mobilePhoneNumber = if (jsonNode.has("mobile_phone_number")) jsonNode["mobile_phone_number"]!!.asText() else ""
            realmCareerEntry.q(mobilePhoneNumber)

            val postalCode = if (jsonNode.has("postal_code")) jsonNode["postal_code"]!!.asText() else ""
            realmCareerEntry.p(postalCode)

            val address = if (jsonNode.has("address")) jsonNode["address"]!!.asText() else ""
            realmCareerEntry.g(address)

            val url = if (jsonNode.has("url")) jsonNode["url"]!!.asText() else ""
            realmCareerEntry.k(url)

            val companyId = if (jsonNode.has("company_id")) jsonNode["company_id"]!!.asText() else ""
            realmCareerEntry.Q4(companyId)

            val entryStatus = if (jsonNode.has("entry_status")) jsonNode["entry_status"]!!.asInt() else 0
            realmCareerEntry.Y(entryStatus)

            val displayOrder = jsonNode.getIntOr("display_order", 0)
            realmCareerEntry.E0(displayOrder)

            val primary = jsonNode.getBooleanOr("is_primary", false)
            realmCareerEntry.L1(primary)

            try {
                if (jsonNode.has("career_date_from")) {
                    // parse reads only the leading yyyy-MM-dd part, so a trailing time is ignored,
                    // and lenient parsing rolls an out-of-range day into the next month. A JSON
                    // null arrives as the text "null", throws ParseException and is skipped.
                    val dateFrom = synchronized(dateFormat) { dateFormat.parse(jsonNode["career_date_from"].asText()) }
                    realmCareerEntry.x(dateFrom)
                }
            } catch (e: ParseException) {}

            try {
                if (jsonNode.has("career_date_to")) {
                    val dateTo = synchronized(dateFormat) { dateFormat.parse(jsonNode["career_date_to"].asText()) }
                    realmCareerEntry.U(dateTo)
                }
            } catch (e: ParseException) {}

            // copyToRealmOrUpdate needs an open write transaction and returns the managed row;
            // callers should use that returned row rather than the object built above.
            return realm.copyToRealmOrUpdate(realmCareerEntry)
        }
    }
}
