/*
 * Converts a domain Card into the CurrentJobProfileCard model used for detail rows, copying text
 * fields and entry status as they are and wrapping raw id strings in typed ids.
 */
package person.profile

import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import option.NoneOption
import option.SomeOption
import career.model.CurrentJobProfileCard

fun Card.toDetailItem(): CurrentJobProfileCard =
    CurrentJobProfileCard(
        cardId = CardId(cardId),
        name = fullName,
        email = email,
        companyId = if (companyId.isEmpty()) NoneOption else SomeOption(CompanyId(companyId)),
        companyName = companyName,
        department = department,
        title = title,
        mobilePhoneNumber = mobilePhoneNumber,
        postalCode = postalCode,
        address = address,
        companyPhoneNumber = companyPhoneNumber,
        departmentNumber = departmentNumber,
        directLineNumber = directLineNumber,
        companyFaxNumber = companyFaxNumber,
        url = url,
        isPrimary = isPrimary,
        entryStatus = this.entryStatus
    )
