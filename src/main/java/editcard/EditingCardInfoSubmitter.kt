/*
 * Sends edits of another person's card to the friend-card API. After the server accepts them, it
 * applies them locally through CardSubmitFunction and completes with Unit. Unlike the profile edit
 * path, it does not compare emails, send career dates or reload the card list. An API error fails
 * the Single and skips the local update.
 */
package editcard

import app.api.ApiBuilder
import app.api.FriendCardApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.PersonRepository
import java.util.Objects
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 名刺編集を送信するUseCase
 */
class EditingCardInfoSubmitter(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<FriendCardApi>,
    val dbHelper: DatabaseOpener,
    val cardDao: CardDao,
    val personDao: PersonRepository,
) : TwoParamUseCase<CardId, EditingCardInfo, Unit> {
    override fun singleFor(cardId: CardId, editingCardInfo: EditingCardInfo): Single<Unit> {
        // Each edited field maps to its front-side parameter; no dates, notice flags or activation
        // mail flag are part of this request.
        val completable = apiProvider
            .create(apiProvider.serviceClass)
            .updateCard(
                id = cardId.value,
                frontFullName = editingCardInfo.name,
                frontFullNameReading = editingCardInfo.nameReading,
                frontEmail = editingCardInfo.mail,
                frontCompanyName = editingCardInfo.companyName,
                frontCompanyNameReading = editingCardInfo.companyNameReading,
                frontDepartment = editingCardInfo.department,
                frontTitle = editingCardInfo.title,
                frontPostalCode = editingCardInfo.postCode,
                frontAddress = editingCardInfo.address,
                frontCompanyPhoneNumber = editingCardInfo.companyPhoneNumber.number,
                frontDepartmentNumber = editingCardInfo.departmentPhoneNumber.number,
                frontDirectLineNumber = editingCardInfo.directPhoneNumber.number,
                frontCompanyFaxNumber = editingCardInfo.companyFaxNumber.number,
                frontMobilePhoneNumber = editingCardInfo.phoneNumber.number,
                frontUrl1 = editingCardInfo.url
            )
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        // observeOn moves completion handling, and so CardSubmitFunction, onto the IO scheduler
        // without changing the thread on which the request is subscribed. toSingleDefault then
        // turns the completion into a single Unit value.
        return completable.observeOn(scheduler)
            .doOnComplete(CardSubmitFunction(this, editingCardInfo, cardId))
            .toSingleDefault(Unit)
    }
}
