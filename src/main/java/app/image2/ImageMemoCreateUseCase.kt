/*
 * Builds the Single that turns an image URI and its text into a stored memo draft.
 * MemoImageCallable in variant 0 makes the multipart body, and LoadingProgressBinder posts it to
 * the memo candidate API. ImageMemoDraftAppender then stores the draft, and JsonIgnoreMapper
 * reduces the response to Unit, all subscribed on the io scheduler.
 */
package app.image2

import android.content.Context
import android.net.Uri
import app.api.ApiBuilder
import app.api.MemoCandidateApi
import com.fasterxml.jackson.databind.JsonNode
import app.cardscan.photo.MemoDraftStore
import app.text.CountryDependentSettings
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

class ImageMemoCreateUseCase(override val dispatcher: UseCaseExecutor, val context: Context, val repository: MemoDraftStore, val countryDependentSettings: CountryDependentSettings, val apiProvider: ApiBuilder<MemoCandidateApi>) : TwoParamUseCase<String, Uri, Unit> {
    override val executor get() = dispatcher
    /**
     * The cast is needed because MemoImageCallable is typed Callable<Any>.
     */
    override fun singleFor(text: String, path: Uri) =
        Single.fromCallable(MemoImageCallable(this, path, 0)).cast(MultipartBody::class.java).flatMap(LoadingProgressBinder(this)).doOnSuccess(ImageMemoDraftAppender<JsonNode>(
                path,
                this,
                text
            )).map(JsonIgnoreMapper).subscribeOn(Schedulers.io())
}
