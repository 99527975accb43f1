/*
 * Requests a service URL from DradeNorApi with the parameter map, translates request errors
 * through ErrorToExceptionMapper and maps the JSON result through UrlToUriMapper.
 */
package net.dorviria.component_smart_entry.usecase

import android.content.Context
import app.api.ApiBuilder
import app.api.DradeNorApi
import app.json3.UrlToUriMapper
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.dradeNor.DradeNorParameter
import usecase.ParamUseCase
import usecase.UseCaseExecutor

// リダイレクトURL取得
class GetDradeNorRedirectUrlUseCase(
    val context: Context,
    val apiProvider: ApiBuilder<DradeNorApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<DradeNorParameter, Any> {

    class GetDradeNorRedirectUrlException(val title: String, override val message: String) : Exception()

    /**
     * Errors are replaced before map runs, so a failure inside UrlToUriMapper reaches the caller
     * as its own exception, not as GetDradeNorRedirectUrlException.
     */
    override fun execute(paramValue: DradeNorParameter): Single<Any> {
        // API call
        return apiProvider.create(apiProvider.apiClass).fetchServiceUrl(paramValue.paramMap).onErrorResumeNext(ErrorToExceptionMapper(this)).map(UrlToUriMapper)
    }

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
