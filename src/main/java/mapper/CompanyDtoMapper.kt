package mapper

import career.model.EntryStatus
import dto.Career
import json.parseDate

object CompanyDtoMapper {

    fun toDomain(c: Career): profile.Career {
        // Missing strings become "", a missing isPrimary becomes false and a missing displayOrder
        // becomes 0. entryStatus stays a raw value, and a null one falls back to UNKNOWN's value.
        // Dates go to parseDate even when null.
        return profile.Career(
            id = c.id,
            fullName = c.fullName ?: "",
            fullNameReading = c.fullNameReading ?: "",
            companyId = c.companyId?.companyId ?: "",
            companyName = c.companyName ?: "",
            companyNameReading = c.companyNameReading ?: "",
            divisionName = c.department ?: "",
            titleName = c.title ?: "",
            email = c.email ?: "",
            companyTelephone = c.companyPhoneNumber ?: "",
            companyDivisionTelephone = c.departmentNumber ?: "",
            companyDirectTelephone = c.directLineNumber ?: "",
            companyFax = c.companyFaxNumber ?: "",
            companyMobileNumber = c.mobilePhoneNumber ?: "",
            companyAddressZip = c.postalCode ?: "",
            companyAddress = c.address ?: "",
            companyUrl = c.url ?: "",
            entryStatus = c.entryStatus ?: EntryStatus.UNKNOWN.value,
            dateFrom = parseDate(c.careerDateFrom),
            dateTo = parseDate(c.careerDateTo),
            isPrimary = c.isPrimary ?: false,
            jobSortOrder = c.displayOrder?.toInt() ?: 0,
        )
    }
}
