package app.usecase

import app.card.LoadMyCardsUseCase
import jc.q_2
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

class SaveBirthdayAndJobDescriptionFlow(
    val dispatcher: UseCaseExecutor,
    val saveBirthdayAndJobDescriptionUseCase: SaveBirthdayAndJobDescriptionUseCase,
    val loadMyCardsUseCase: LoadMyCardsUseCase
) : TwoParamUseCase<Date?, String> {
    override fun executor(): UseCaseExecutor = dispatcher
    override fun save(birthday: Date?, jobDescription: String): q_2<*> {
        // The birthday may be null and is passed to the save as given, with
        // loadMyCardsUseCase.save() as the follow-up.
        return saveBirthdayAndJobDescriptionUseCase.save(birthday, jobDescription).flatMap({ loadMyCardsUseCase.save() })
    }
}
