/*
 * Performs the profile card update once the email diff is known. It sends every edited field to
 * the MyCards API. After the call succeeds, it writes the edit locally, loads and reloads the
 * user's cards, and emits a Result with the earlier diff type. An API error skips all of the later
 * steps and fails the Single.
 */
package editcard

import editcard.EditingCardDiffUseCase.Result
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import reload.ReloadCardsFunction
import io.reactivex.rxjava3.schedulers.Schedulers

class EditCardSaveMapper(
    private val cardId: CardId,
    private val editingCardInfo: EditingCardInfo,
    private val useCase: EditingCardDiffUseCase
) : Function<Pair<Result.DiffType, Boolean>, Single<Result>> {
    override fun apply(t0: Pair<Result.DiffType, Boolean>): Single<Result> {
        val diffType = t0.first
        // The email-changed flag becomes sendActivationMail as 1 or 0, so it is 1 only when the
        // edited email differs from the stored one; sendNotice is always 1.
        val changedEmail = if (t0.second) 1 else 0
        val completable = useCase.apiProvider
            .create(useCase.apiProvider.serviceClass)
            .updateCard(
                id = cardId.value,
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
                directLinkPhoneNumber = editingCardInfo.directPhoneNumber.number,
                companyFaxNumber = editingCardInfo.companyFaxNumber.number,
                mobileNumber = editingCardInfo.phoneNumber.number,
                url1 = editingCardInfo.url,
                dateFrom = editingCardInfo.dateFrom.toDate()?.let {
                    // Career dates are sent as yyyy-MM-dd strings formatted with the JAPAN locale,
                    // and a date that toDate() returns as null is sent as an empty string.
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.JAPAN
                    ).format(it)
                }
                    ?: "",
                dateTo =
                editingCardInfo.dateTo.toDate()?.let { SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(it) }
                    ?: "",
                sendNotice = 1,
                sendActivationMail = changedEmail
            )
        // The update call is subscribed on the IO scheduler; requireNonNull only checks the
        // scheduler reference itself.
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        // CardUpdateFunction runs as a side effect when the update completes, and only after that
        // does andThen subscribe to the LoadMyCards single.
        val single = completable.subscribeOn(scheduler)
            .doOnComplete(
                CardUpdateFunction(
                    cardId,
                    editingCardInfo,
                    useCase
                )
            )
            .andThen(useCase.loadMyCardsUseCase.single)
        // ReloadCardsFunction must yield Unit, which DiffResultMapper discards in favour of a
        // Result holding diffType from the input pair.
        return single.flatMap(ReloadCardsFunction(useCase))
            .map(DiffResultMapper(diffType))
    }
}
