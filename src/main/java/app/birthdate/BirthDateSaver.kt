package app.birthdate

import app.birthdate2.BirthDateRepository
import io.reactivex.rxjava3.core.Single
import java.util.Date
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Keeps the birth date picked on the register screen as the one being edited. Registering it with
 * the server is RegisterEditingBirthDateUseCase's job.
 */
class BirthDateSaver(
    override val dispatcher: UseCaseExecutor,
    @JvmField val birthDateStore: BirthDateRepository,
) : ParamUseCase<Date, Any> {
    override fun buildSingle(t1: Date): Single<Any> = Single.fromCallable(BirthDateSaveTask(this, t1))
}
