/*
 * Sends the birth date currently held in the repository's subject to the birthday update use case,
 * and fails with BirthDateNullException when no value is held; the work subscribes on the io
 * scheduler.
 */
package net.dorviria.common.domain.usecase.myPage.birthdate

import app.birthdate2.BirthDateRepository
import app.card.BirthdayUpdateUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import option.None
import option.Options
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class RegisterEditingBirthDateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: BirthDateRepository,
    private val updateBirthDayUseCase: BirthdayUpdateUseCase
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        // fromCallable reads the subject at subscription time, not when the getter builds the
        // Single, so each subscriber sends the value current at that moment.
        return Single.fromCallable { Options.ofNullable(repository.subject.value) }
            .flatMap { optionBirthdate ->
                when (optionBirthdate) {
                    is None -> Single.fromCallable<Unit> { throw BirthDateNullException() }
                    else -> updateBirthDayUseCase.buildSingle(optionBirthdate.getOrThrow())
                }
            }
            .subscribeOn(Schedulers.io())
    }

    class BirthDateNullException : RuntimeException()
}
