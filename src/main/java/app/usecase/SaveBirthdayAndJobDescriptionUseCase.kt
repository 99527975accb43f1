/*
 * Saves the user's own job description and optional birthday through the basic-info repository and
 * returns its Single directly.
 */
package app.usecase

import app.basicinfo.MyProfileBasicInfoRepository
import io.reactivex.rxjava3.core.Single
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
    override fun singleFor(birthday: Date?, jobDescription: String): Single<Any> {
        // The argument order flips here: the repository takes jobDescription first, then birthday.
        return myProfileBasicInfoRepository.save(jobDescription, birthday)
    }
}
