/*
 * Fills the 36 positional parameters of a prepared card statement from one card's fields, as an
 * extension on DatabaseStatement. Most values are bound as given, and enums are bound through
 * their values. A name reading and two sort-key/filter-index pairs are also derived: the name pair
 * comes from that name reading and the company pair from the company reading, both through
 * ReadingUtils. The caller's statement must list its placeholders in exactly this order.
 */
package app.db

import app.database.DatabaseStatement
import app.util4.Patterns
import net.dorviria.domain.card.Card
import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus

/**
 * Binds a card's values to the parameters of a card statement.
 */
object CardStatementBinder {

    /**
     * Positions are fixed by the statement's column order, so adding or moving a value means
     * renumbering every bind after it.
     */
    @Suppress("LongParameterList")
    fun DatabaseStatement.bindCard(
        personId: Long,
        cardId: Long,
        cardKind: Card.CardKind,
        frontFullName: String,
        frontFullNameReading: String,
        frontEmail: String,
        frontCompanyName: String,
        frontCompanyNameReading: String,
        frontDepartment: String,
        frontTitle: String,
        frontPostalCode: String,
        frontAddress: String,
        frontCompanyPhoneNumber: String,
        frontDepartmentNumber: String,
        frontDirectLineNumber: String,
        frontCompanyFaxNumber: String,
        frontMobilePhoneNumber: String,
        frontUrl1: String,
        flags: Int,
        carrierDateFrom: String,
        carrierDateTo: String,
        createdAt: String,
        updatedAt: String,
        entryStatus: EntryStatus,
        nameIndex: Int,
        companyIndex: Int,
        companyId: String,
        deliveryStatus: DeliveryStatus,
        jobStatus: JobStatus,
        exchangeTimestamp: Int,
        lastDisplayDatetime: Int,
    ) {
        // Empty names stay empty; otherwise the full name is used when it passes the pattern check
        val nameReading = if (frontFullName.isEmpty()) {
            ""
        } else if (Patterns.startsWithLetter(frontFullName)) {
            frontFullName
        } else {
            // Otherwise the separate reading is used, which may itself be empty and then yields an
            // empty reading.
            frontFullNameReading
        }
        bindLong(1, personId)
        bindLong(2, cardId)
        // Card kind and entry status are stored as their numeric values.
        bindLong(3, cardKind.value.toLong())
        bindString(4, frontFullName)
        bindString(5, frontFullNameReading)
        bindString(6, frontEmail)
        bindString(7, frontCompanyName)
        bindString(8, frontCompanyNameReading)
        bindString(9, frontDepartment)
        bindString(10, frontTitle)
        bindString(11, frontPostalCode)
        bindString(12, frontAddress)
        bindString(13, frontCompanyPhoneNumber)
        bindString(14, frontDepartmentNumber)
        bindString(15, frontDirectLineNumber)
        bindString(16, frontCompanyFaxNumber)
        bindString(17, frontMobilePhoneNumber)
        bindString(18, frontUrl1)
        bindLong(19, flags.toLong())
        bindString(20, carrierDateFrom)
        bindString(21, carrierDateTo)
        bindString(22, createdAt)
        bindString(23, updatedAt)
        bindLong(24, entryStatus.value.toLong())
        // The name sort key and its filter index come from the derived nameReading, not from the
        // frontFullNameReading argument, so a name used as its own reading sorts by its own text.
        val nameSortKey = ReadingUtils.firstKana(nameReading)
        val nameFilterIndex = ReadingUtils.firstCodePoint(nameSortKey)
        // The company pair is derived from the company reading argument, not from the company
        // name.
        val companyReading = ReadingUtils.firstKana(frontCompanyNameReading)
        val companyFilterIndex = ReadingUtils.firstCodePoint(companyReading)
        bindString(25, nameSortKey)
        bindLong(26, nameFilterIndex.toLong())
        bindString(27, companyReading)
        bindLong(28, companyFilterIndex.toLong())
        bindLong(29, nameIndex.toLong())
        bindLong(30, companyIndex.toLong())
        bindString(31, companyId)
        bindLong(32, deliveryStatus.toLong())
        // The derived reading is stored too, next to the raw reading at position 5.
        bindString(33, nameReading)
        // Job status is bound as text, unlike entry status, which is bound as a long.
        bindString(34, jobStatus.value)
        bindLong(35, exchangeTimestamp.toLong())
        bindLong(36, lastDisplayDatetime.toLong())
    }
}
