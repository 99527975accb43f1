/*
 * Converts each domain Card into a Career one-to-one and keeps list order, so an empty input gives
 * an empty list.
 */
package app.card2

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.card.Card
import profile.Career

/**
 * CardListHolder uses this as an RxJava map step, so it runs on every list that observeMeCard
 * emits.
 */
object CardListMapper : Function<List<Card>, List<Career>> {
    /**
     * Most fields copy straight across; entryStatus is unwrapped to its raw value, both career
     * dates pass through Card.parseDate, and cardDisplayNum becomes displayOrder.
     */
    override fun apply(obj: List<Card>): List<Career> =
        obj.map { card ->
            Career(
                cardId = card.cardId,
                fullName = card.fullName,
                fullNameReading = card.fullNameReading,
                companyId = card.companyId,
                companyName = card.companyName,
                companyNameReading = card.companyNameReading,
                department = card.department,
                title = card.title,
                email = card.email,
                companyPhoneNumber = card.companyPhoneNumber,
                departmentNumber = card.departmentNumber,
                directLineNumber = card.directLineNumber,
                companyFaxNumber = card.companyFaxNumber,
                mobilePhoneNumber = card.mobilePhoneNumber,
                postalCode = card.postalCode,
                address = card.address,
                url = card.url,
                entryStatus = card.entryStatus.value,
                dateFrom = Card.parseDate(card.careerDateFrom),
                dateTo = Card.parseDate(card.careerDateTo),
                isPrimary = card.isPrimary,
                displayOrder = card.cardDisplayNum,
            )
        }
}
