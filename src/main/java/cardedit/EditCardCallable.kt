package cardedit

import app.person2.PhoneNumberType
import career.model.ProfileScope
import editcard.CardEditRepository
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import option.Some
import java.util.concurrent.Callable

/**
 * Reads the card to edit (my profile card or a friend's card) and puts its fields into the editing
 * storage as the draft that the edit screen starts from. A card that is not stored throws.
 */
class EditCardCallable(
    private val scope: ProfileScope,
    private val repository: CardEditRepository,
    private val cardId: CardId,
) : Callable<EditingCardInfo> {
    override fun call(): EditingCardInfo {
        val kind = when (scope) {
            ProfileScope.MY_PROFILE -> Card.CardKind.Profile
            ProfileScope.FRIEND -> Card.CardKind.Friend
        }
        val card = repository.cardDao.findCard(cardId.value, kind)
            ?: throw NoSuchElementException("card ${cardId.value} ($kind) is not stored")
        // The card has one company number, which also fills the title number, as the edit screen does.
        val info = EditingCardInfo(
            PersonId(card.personId),
            card.fullName,
            card.fullNameReading,
            card.companyName,
            card.companyNameReading,
            card.department,
            card.title,
            card.email,
            PhoneNumber(PhoneNumberType.COMPANY, card.companyPhoneNumber),
            PhoneNumber(PhoneNumberType.DEPARTMENT, card.departmentNumber),
            PhoneNumber(PhoneNumberType.COMPANY, card.companyPhoneNumber),
            PhoneNumber(PhoneNumberType.DIRECT, card.directLineNumber),
            PhoneNumber(PhoneNumberType.COMPANY, card.companyFaxNumber),
            PhoneNumber(PhoneNumberType.MOBILE, card.mobilePhoneNumber),
            card.postalCode,
            card.address,
            card.url,
            CareerDate.fromDate(Card.parseDate(card.careerDateFrom)),
            CareerDate.fromDate(Card.parseDate(card.careerDateTo)),
        )
        repository.editingCardInfoStorage.emit(Some(info))
        return info
    }
}
