/*
 * Entry point for saving a profile card edit. It first classifies the email change against the
 * local card, then updates the card through the API, reloads the cards and emits the
 * classification. Its public fields are the dependencies that EditCardDiffCallable,
 * EditCardSaveMapper and the functions they build read through this instance.
 */
package editcard

import app.api.ApiBuilder
import app.api.MyCardsApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.PersonRepository
import app.card.LoadMyCardsUseCase
import app.card.MyProfileBirthdayUseCase
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import career.model.AuthAction
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 名刺編集の差分チェック
 */
class EditingCardDiffUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<MyCardsApi>,
    val databaseHelper: DatabaseOpener,
    val personDao: PersonRepository,
    val cardDao: CardDao,
    val loadMyCardsUseCase: LoadMyCardsUseCase,
    val reloadMyProfileUseCase: MyProfileBirthdayUseCase,
) : ThreeParamUseCase<CardId, EditingCardInfo, AuthAction, EditingCardDiffUseCase.Result> {
    /**
     * The diff type tells callers how the email changed: NONE means it equals the stored email,
     * and the other two types split a changed email into non-empty and empty.
     */
    data class Result(val diff: DiffType) {
        enum class DiffType {
            //差分なし
            NONE,

            //emailaddressが設定されている場合
            EMAIL_ADDRESS,

            //emailaddressが空の場合
            EMAIL_ADDRESS_EMPTY
        }
    }

    /**
     * 編集内容の差分を判定してから名刺を更新し、差分の種類を返す
     */
    override fun singleFor(
        cardId: CardId,
        editingCardInfo: EditingCardInfo,
        reason: AuthAction
    ): Single<Result> {
        // The local lookup runs on the IO scheduler before any network call, so a missing card
        // fails early without reaching the API.
        val diffSingle = Single.fromCallable(EditCardDiffCallable(
                cardId, editingCardInfo, this
            ))
            .subscribeOn(Schedulers.io())
        // flatMap starts the API update only after the diff pair has been computed, and the
        // update's Single becomes the result.
        return diffSingle.flatMap(EditCardSaveMapper(
                cardId,
                editingCardInfo,
                this
            ))
    }
}
