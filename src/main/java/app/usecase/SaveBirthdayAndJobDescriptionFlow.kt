package app.usecase

import app.card.LoadMyCardsUseCase
import io.reactivex.rxjava3.core.Single
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

class SaveBirthdayAndJobDescriptionFlow(
    override val dispatcher: UseCaseExecutor,
    val saveBirthdayAndJobDescriptionUseCase: SaveBirthdayAndJobDescriptionUseCase,
    val loadMyCardsUseCase: LoadMyCardsUseCase
) : TwoParamUseCase<Date?, String, Any> {
    override fun singleFor(birthday: Date?, jobDescription: String): Single<Any> {
        // The birthday may be null and is passed to the save as given, with
        // loadMyCardsUseCase.single as the follow-up.
        return saveBirthdayAndJobDescriptionUseCase.singleFor(birthday, jobDescription).flatMap<Any> { loadMyCardsUseCase.single }
    }
}
