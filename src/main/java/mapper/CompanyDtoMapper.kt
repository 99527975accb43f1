/*
 * Maps a network career record to the domain career model field by field, keeping no state.
 */
package mapper

import career.model.EntryStatus
import retrofit.model.Career
import json.parseDate

object CompanyDtoMapper {

    fun toDomain(c: Career): profile.Career {
        // Nullable text becomes an empty string and isPrimary defaults to false. entryStatus stays
        // a raw value and falls back to UNKNOWN's value, not the enum, and a missing display order
        // becomes 0. The company id is unwrapped from its nested object, so an absent object also
        // yields an empty string.
        return profile.Career(
            cardId = c.id,
            fullName = c.fullName ?: "",
            fullNameReading = c.fullNameReading ?: "",
            companyId = c.companyId?.companyId ?: "",
            companyName = c.companyName ?: "",
            companyNameReading = c.companyNameReading ?: "",
            department = c.department ?: "",
            title = c.title ?: "",
            email = c.email ?: "",
            companyPhoneNumber = c.companyPhoneNumber ?: "",
            departmentNumber = c.departmentNumber ?: "",
            directLineNumber = c.directLineNumber ?: "",
            companyFaxNumber = c.companyFaxNumber ?: "",
            mobilePhoneNumber = c.mobilePhoneNumber ?: "",
            postalCode = c.postalCode ?: "",
            address = c.address ?: "",
            url = c.url ?: "",
            entryStatus = c.entryStatus ?: EntryStatus.UNKNOWN.value,
            dateFrom = parseDate(c.careerDateFrom),
            dateTo = parseDate(c.careerDateTo),
            isPrimary = c.isPrimary ?: false,
            displayOrder = c.displayOrder?.toInt() ?: 0,
        )
    }
}
