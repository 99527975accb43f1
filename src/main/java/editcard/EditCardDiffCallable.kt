/*
 * Classifies how the edited email differs from the locally stored profile card, feeding
 * EditCardSaveMapper.
 */
package editcard

import editcard.EditingCardDiffUseCase.Result
import java.util.concurrent.Callable
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo

/**
 * 名刺の編集内容に差分があるか判定する
 * 差分の種類と、Email自体が変更されているかを返す
 */
class EditCardDiffCallable(
    private val cardId: CardId,
    private val editingCardInfo: EditingCardInfo,
    private val useCase: EditingCardDiffUseCase
) : Callable<Pair<Result.DiffType, Boolean>> {
    override fun call(): Pair<Result.DiffType, Boolean> {
        // The card is looked up as the Profile kind; a missing card throws, which fails the Single
        // before any API call is made.
        val card = useCase.cardDao.findCard(cardId.value, Card.CardKind.Profile)
            ?: throw IllegalStateException("card must not be null")

        val cardEmail = card.email
        val newEmail = editingCardInfo.mail
        // 編集されたEmailと元のエントリーのEmailが同じだったら差分なし
        val diffType = if (cardEmail == newEmail) Result.DiffType.NONE else if (newEmail.isNotEmpty()) Result.DiffType.EMAIL_ADDRESS else Result.DiffType.EMAIL_ADDRESS_EMPTY

        // 元のエントリーのEmailから変更されているか
        val changedEmail = cardEmail != newEmail
        // For example, a stored "old" with an edited "" gives (EMAIL_ADDRESS_EMPTY, true), and
        // equal emails give (NONE, false), so the flag is true exactly when the type is not NONE.
        return Pair(diffType, changedEmail)
    }
}
