/*
 * Holds one job posting in Realm keyed by a Long id, with text fields, salary and age bounds,
 * dates and flags. Every column is a public @JvmField, and the hand-written get, set and is
 * methods read and write those same fields; publishedUrl is reached through the perks property
 * instead. Strings default to empty and dates to Date(0), so unset values read as blank or the
 * epoch; only the two age bounds can be null.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class JobEntity : RealmObject() {
    /**
     * Realm keeps id unique; an unset id stays 0, so two new rows both left at 0 would share one
     * key.
     */
    @PrimaryKey
    @JvmField var id: Long = 0

    @JvmField var department: String = ""

    /**
     * There is no direct getter or setter for this field; the perks property reads and writes it.
     */
    @JvmField var publishedUrl: String = ""

    /**
     * Date(0) is the Unix epoch, so an unset date cannot be told apart from one set to 1970.
     */
    @JvmField var startDate: Date = Date(0)

    @JvmField var endDate: Date = Date(0)

    /**
     * Nullable, so a missing bound is null, unlike the salary columns, where an unset value is 0.
     */
    @JvmField var maxAge: Int? = null

    @JvmField var minAge: Int? = null

    @JvmField var title: String = ""

    @JvmField var description: String = ""

    @JvmField var location: String = ""

    @JvmField var requirements: String = ""

    @JvmField var benefits: String = ""

    /**
     * Both salary bounds default to 0, and nothing here keeps minSalary at or below maxSalary.
     */
    @JvmField var minSalary: Int = 0

    @JvmField var maxSalary: Int = 0

    @JvmField var category: String = ""

    /**
     * postedAt, deadline and expiresAt are independent columns; nothing here keeps them in any
     * order.
     */
    @JvmField var postedAt: Date = Date(0)

    @JvmField var deadline: Date = Date(0)

    @JvmField var logo: String = ""

    @JvmField var department2: String = ""

    @JvmField var contactEmail: String = ""

    @JvmField var contactPhone: String = ""

    /**
     * Stored as a plain Int, and the setter accepts any value.
     */
    @JvmField var status: Int = 0

    @JvmField var expiresAt: Date = Date(0)

    /**
     * featured and urgent are read through isFeatured and isUrgent, the Java-style names for
     * Boolean getters.
     */
    @JvmField var featured: Boolean = false

    @JvmField var urgent: Boolean = false

    @JvmField var applyUrl: String = ""

    @JvmField var remarks: String = ""

    @JvmField var note: String = ""

    @JvmField var summary: String = ""

    /**
     * Each accessor below only reads or writes its matching field; none validates, trims or
     * converts its input.
     */
    fun getId(): Long = id

    fun setId(id: Long) {
        this.id = id
    }

    fun getTitle(): String = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun isFeatured(): Boolean = featured

    fun setFeatured(featured: Boolean) {
        this.featured = featured
    }

    fun isUrgent(): Boolean = urgent

    fun setUrgent(urgent: Boolean) {
        this.urgent = urgent
    }

    fun getPostedAt(): Date = postedAt

    fun setPostedAt(postedAt: Date) {
        this.postedAt = postedAt
    }

    fun getDeadline(): Date = deadline

    fun setDeadline(deadline: Date) {
        this.deadline = deadline
    }

    fun getStartDate(): Date = startDate

    fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    fun getEndDate(): Date = endDate

    fun setEndDate(endDate: Date) {
        this.endDate = endDate
    }

    fun getMaxAge(): Int? = maxAge

    fun setMaxAge(maxAge: Int?) {
        this.maxAge = maxAge
    }

    fun getMinAge(): Int? = minAge

    fun setMinAge(minAge: Int?) {
        this.minAge = minAge
    }

    fun getDescription(): String = description

    fun setDescription(description: String) {
        this.description = description
    }

    fun getSummary(): String = summary

    fun setSummary(summary: String) {
        this.summary = summary
    }

    fun getLocation(): String = location

    fun setLocation(location: String) {
        this.location = location
    }

    fun getCategory(): String = category

    fun setCategory(category: String) {
        this.category = category
    }

    fun getMinSalary(): Int = minSalary

    fun setMinSalary(minSalary: Int) {
        this.minSalary = minSalary
    }

    fun getMaxSalary(): Int = maxSalary

    fun setMaxSalary(maxSalary: Int) {
        this.maxSalary = maxSalary
    }

    fun getLogo(): String = logo

    fun setLogo(logo: String) {
        this.logo = logo
    }

    fun getRequirements(): String = requirements

    fun setRequirements(requirements: String) {
        this.requirements = requirements
    }

    fun getExpiresAt(): Date = expiresAt

    fun setExpiresAt(expiresAt: Date) {
        this.expiresAt = expiresAt
    }

    fun getRemarks(): String = remarks

    fun setRemarks(remarks: String) {
        this.remarks = remarks
    }

    fun getApplyUrl(): String = applyUrl

    fun setApplyUrl(applyUrl: String) {
        this.applyUrl = applyUrl
    }

    fun getStatus(): Int = status

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getContactEmail(): String = contactEmail

    fun setContactEmail(contactEmail: String) {
        this.contactEmail = contactEmail
    }

    fun getContactPhone(): String = contactPhone

    fun setContactPhone(contactPhone: String) {
        this.contactPhone = contactPhone
    }

    fun getBenefits(): String = benefits

    fun setBenefits(benefits: String) {
        this.benefits = benefits
    }

    /** The published_url column under the name the mappers and the hiring views read it by. */
    var perks: String
        get() = publishedUrl
        set(value) {
            publishedUrl = value
        }

    /**
     * department and department2 are separate columns with separate accessors; setting one leaves
     * the other unchanged.
     */
    fun getDepartment(): String = department

    fun setDepartment(department: String) {
        this.department = department
    }

    fun getDepartment2(): String = department2

    fun setDepartment2(department2: String) {
        this.department2 = department2
    }

    fun getNote(): String = note

    fun setNote(note: String) {
        this.note = note
    }
}
