/*
 * Converts between the Realm entity CareerEntry and the plain Career model in both directions.
 * Each function copies the same fields one to one, so a Career mapped to CareerEntry and back
 * keeps every field listed here.
 */
package app.company.mapping

import profile.Career
import net.dorviria.datasource.realm.entity.CareerEntry

/**
 * Builds a new Career with named arguments. The entity's careerDateFrom, careerDateTo and primary
 * fill dateFrom, dateTo and isPrimary, the only fields whose names differ.
 */
fun CareerEntry.toPlain(): Career =
    Career(
        cardId = cardId,
        fullName = fullName,
        fullNameReading = fullNameReading,
        companyId = companyId,
        companyName = companyName,
        companyNameReading = companyNameReading,
        department = department,
        title = title,
        email = email,
        companyPhoneNumber = companyPhoneNumber,
        departmentNumber = departmentNumber,
        directLineNumber = directLineNumber,
        companyFaxNumber = companyFaxNumber,
        mobilePhoneNumber = mobilePhoneNumber,
        postalCode = postalCode,
        address = address,
        url = url,
        entryStatus = entryStatus,
        dateFrom = careerDateFrom,
        dateTo = careerDateTo,
        isPrimary = primary,
        displayOrder = displayOrder
    )

/**
 * Fills a newly constructed CareerEntry inside apply. The this@toRealm label is needed because the
 * entity's own properties share the Career names and would otherwise shadow them.
 */
fun Career.toRealm(): CareerEntry =
    CareerEntry().apply {
        cardId = this@toRealm.cardId
        fullName = this@toRealm.fullName
        fullNameReading = this@toRealm.fullNameReading
        companyId = this@toRealm.companyId
        companyName = this@toRealm.companyName
        companyNameReading = this@toRealm.companyNameReading
        department = this@toRealm.department
        title = this@toRealm.title
        email = this@toRealm.email
        companyPhoneNumber = this@toRealm.companyPhoneNumber
        departmentNumber = this@toRealm.departmentNumber
        directLineNumber = this@toRealm.directLineNumber
        companyFaxNumber = this@toRealm.companyFaxNumber
        mobilePhoneNumber = this@toRealm.mobilePhoneNumber
        postalCode = this@toRealm.postalCode
        address = this@toRealm.address
        url = this@toRealm.url
        entryStatus = this@toRealm.entryStatus
        // These are the renamed counterparts of dateFrom and dateTo read in toPlain.
        careerDateFrom = this@toRealm.dateFrom
        careerDateTo = this@toRealm.dateTo
        primary = this@toRealm.isPrimary
        displayOrder = this@toRealm.displayOrder
    }
