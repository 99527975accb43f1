/*
 * Carries one career or business-card entry for a person as a plain value, with company, contact
 * and address fields plus a validity period, primary flag and display order.
 */
package profile

import java.util.Date

/**
 * dateFrom and dateTo are nullable, so either end of the period may be missing. entryStatus stays
 * a raw Int here.
 */
data class Career(
    val cardId: Long,
    val fullName: String,
    val fullNameReading: String,
    val companyId: String,
    val companyName: String,
    val companyNameReading: String,
    val department: String,
    val title: String,
    val email: String,
    val companyPhoneNumber: String,
    val departmentNumber: String,
    val directLineNumber: String,
    val companyFaxNumber: String,
    val mobilePhoneNumber: String,
    val postalCode: String,
    val address: String,
    val url: String,
    val entryStatus: Int,
    val dateFrom: Date?,
    val dateTo: Date?,
    val isPrimary: Boolean,
    val displayOrder: Int
)
