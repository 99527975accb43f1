package app.usecase

import app.card.LoadMyCardsUseCase
import jc.q_2
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

class SaveBirthdayAndJobDescriptionFlow(
    override val dispatcher: UseCaseExecutor,
    val saveBirthdayAndJobDescriptionUseCase: SaveBirthdayAndJobDescriptionUseCase,
    val loadMyCardsUseCase: LoadMyCardsUseCase
) : TwoParamUseCase<Date?, String, Any> {
    override fun singleFor(birthday: Date?, jobDescription: String): q_2<Any> {
        // The birthday may be null and is passed to the save as given, with
        // loadMyCardsUseCase.single as the follow-up.
        return saveBirthdayAndJobDescriptionUseCase.singleFor(birthday, jobDescription).flatMap<Any> { loadMyCardsUseCase.single }
    }
}
