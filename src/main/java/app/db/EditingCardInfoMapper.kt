/*
 * Converts an edited card into a Friend-kind Card. Contact fields are copied as they are, phone
 * numbers are reduced to their number strings, and career dates are reformatted as yyyy-MM-dd.
 */
package app.db

import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus
import java.text.SimpleDateFormat
import java.util.Locale
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo

fun EditingCardInfo.toCard(cardId: CardId): Card {
    val cardKind = Card.CardKind.Friend

    // When toDate gives null for a date, that date becomes an empty string instead of failing.
    val simpleDateFormattedFrom =
        SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
    val careerDateFrom =
        dateFrom.toDate()?.let { simpleDateFormattedFrom.format(it) } ?: ""

    val simpleDateFormattedTo = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
    val careerDateTo = dateTo.toDate()?.let { simpleDateFormattedTo.format(it) } ?: ""

    // Arguments are positional and must follow Card's constructor order. The literals after the
    // dates match the placeholder Card defaults in SQLitePerson.
    return Card(
        personId.value,
        cardId.value,
        cardKind,
        name,
        nameReading,
        mail,
        companyName,
        companyNameReading,
        department,
        title,
        postCode,
        address,
        companyPhoneNumber.number,
        departmentPhoneNumber.number,
        directPhoneNumber.number,
        companyFaxNumber.number,
        phoneNumber.number,
        url,
        careerDateFrom,
        careerDateTo,
        1,
        "",
        "",
        EntryStatus.UNKNOWN,
        0,
        0,
        "",
        DeliveryStatus.UNKNOWN,
        JobStatus.CURRENT_JOB,
        false,
        false
    )
}
