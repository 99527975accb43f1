package app.usecase

import app.basicinfo.MyProfileBasicInfoRepository
import jc.q_2
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

/**
 * 自身の誕生日と職務内容を保存するUseCase
 */
class SaveBirthdayAndJobDescriptionUseCase(
    override val dispatcher: UseCaseExecutor,
    val myProfileBasicInfoRepository: MyProfileBasicInfoRepository
) : TwoParamUseCase<Date?, String, Any> {
    override fun singleFor(birthday: Date?, jobDescription: String): q_2<Any> {
        // The repository takes the arguments in reverse order: job description first, then
        // birthday.
        return myProfileBasicInfoRepository.save(jobDescription, birthday)
    }
}
