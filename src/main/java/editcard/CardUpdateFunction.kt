package editcard

import app.db.CardDao
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Runs once the server has taken an edit of my own card: writes the fields sent to updateCard,
 * career dates included, into the local Profile card row, then announces the changed card and
 * person. A card that is not stored locally is left alone.
 */
class CardUpdateFunction(
    private val cardId: CardId,
    private val editingCardInfo: EditingCardInfo,
    private val useCase: EditingCardDiffUseCase,
) : Action {
    override fun run() {
        val db = useCase.databaseHelper.openWritable()
        val card = CardDao.CardMapper.findCard(db, cardId.value, Card.CardKind.Profile) ?: return
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        CardDao.CardMapper.updateCard(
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
                careerDateFrom = editingCardInfo.dateFrom.toDate()?.let { format.format(it) } ?: "",
                careerDateTo = editingCardInfo.dateTo.toDate()?.let { format.format(it) } ?: "",
            ),
        )
        useCase.cardDao.publishChange(cardId.value, Card.CardKind.Profile)
        useCase.personDao.notifyPersonUpdated(editingCardInfo.personId)
    }
}
