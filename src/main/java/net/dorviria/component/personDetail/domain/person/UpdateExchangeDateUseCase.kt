/*
 * Checks an exchange date, sends it to the people API as a yyyy-MM-dd string and, on success,
 * stores the Date through PersonWriter.updateExchangeDate.
 */
package net.dorviria.component.personDetail.domain.person

import person.header.PersonWriter
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit
import net.dorviria.domain.person.PersonId
import app.api.ApiBuilder
import app.api.PeopleApi
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class UpdateExchangeDateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    private val personDetailRepository: PersonWriter,
) : TwoParamUseCase<PersonId, Date, Unit> {

    class FutureDateException : Exception()

    override fun singleFor(personId: PersonId, date: Date): Single<Unit> {
        /**
         * The current time is taken when singleFor is called, not when the Single is subscribed.
         */
        val now = Date()
        /**
         * Only a date strictly after now fails; a date equal to now passes.
         */
        if (date > now) {
            return Single.error(FutureDateException())
        }

        /**
         * Locale.US fixes the digits; the day comes from the default time zone.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        /**
         * The local write sits in doOnComplete, so a failed request leaves the stored date as it
         * was.
         */
        return apiProvider.create(apiProvider.config)
            .updateContactExchangeDates(personId.value, dateFormat.format(date))
            .doOnComplete { personDetailRepository.updateExchangeDate(personId, date) }
            .toSingleDefault(Unit)
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
