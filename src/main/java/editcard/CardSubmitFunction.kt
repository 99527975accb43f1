package editcard

import app.db.CardDao
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo

/**
 * Runs once the server has taken a friend card's edit: writes the fields sent to updateCard into
 * the local friend card row, then announces the changed card and person. A card that is not stored
 * locally is left alone.
 */
class CardSubmitFunction(
    private val useCase: EditingCardInfoSubmitter,
    private val editingCardInfo: EditingCardInfo,
    private val cardId: CardId,
) : Action {
    override fun run() {
        val db = useCase.dbHelper.openWritable()
        val card = CardDao.CardMapper.findCard(db, cardId.value, Card.CardKind.Friend) ?: return
        CardDao.CardMapper.updateFriendCard(
            db,
            card.copy(
                fullName = editingCardInfo.name,
                fullNameReading = editingCardInfo.nameReading,
                email = editingCardInfo.mail,
                companyName = editingCardInfo.companyName,
                companyNameReading = editingCardInfo.companyNameReading,
                department = editingCardInfo.department,
                title = editingCardInfo.title,
                postalCode = editingCardInfo.postCode,
                address = editingCardInfo.address,
                companyPhoneNumber = editingCardInfo.companyPhoneNumber.number,
                departmentNumber = editingCardInfo.departmentPhoneNumber.number,
                directLineNumber = editingCardInfo.directPhoneNumber.number,
                companyFaxNumber = editingCardInfo.companyFaxNumber.number,
                mobilePhoneNumber = editingCardInfo.phoneNumber.number,
                url = editingCardInfo.url,
            ),
        )
        useCase.cardDao.publishChange(cardId.value, Card.CardKind.Friend)
        useCase.personDao.notifyPersonUpdated(editingCardInfo.personId)
    }
}
