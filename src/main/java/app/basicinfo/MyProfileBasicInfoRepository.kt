package app.basicinfo

import app.api.ApiBuilder
import app.api.ProfileApi
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves the user's own basic profile: job description and birthday in one request. A null
 * birthday is left out of the form, so the stored one stays.
 */
class MyProfileBasicInfoRepository(
    private val apiProvider: ApiBuilder<ProfileApi>
) {
    fun save(jobDescription: String, birthday: Date?): Single<Any> {
        // yyyy-MM-dd with Locale.US, the same form BirthdayUpdateUseCase sends.
        val birthdayText = birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        return apiProvider.create(apiProvider.apiClass)
            .updateBasicProfile(jobDescription, birthdayText, null)
            .toSingleDefault(Unit)
    }
}
