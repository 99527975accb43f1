/*
 * Serves two roles depending on the target it wraps. As an RxJava Function, it sends a multipart
 * body to the memo candidate API and returns the response Single. As a Consumer, it shows or hides
 * a progress bar from an Option. Calling a role whose target has the other type throws
 * ClassCastException at the cast.
 */
package app.image2

import android.view.View
import android.widget.ProgressBar
import com.fasterxml.jackson.databind.JsonNode
import option.NoneOption
import option.Option
import option.SomeOption
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

        // holds either the ImageMemoCreateUseCase (apply) or the ProgressBar (accept)
        class LoadingProgressBinder(
                private val target: Any
        ) :
                Function<MultipartBody, Single<JsonNode>>,
                Consumer<Option<*>> {
            override fun apply(body: MultipartBody): Single<JsonNode> {
                val apiProvider = (target as ImageMemoCreateUseCase).apiProvider
                // A fresh API instance is built from the provider's client on every call.
                return apiProvider.create(apiProvider.client)
                        .listImageMemoCandidates(body)
            }

            override fun accept(t: Option<*>) {
                val progressBar = target as ProgressBar
                // NoneOption shows the bar and any SomeOption hides it.
                when (t) {
                    NoneOption -> progressBar.visibility = View.VISIBLE
                    is SomeOption -> progressBar.visibility = View.GONE
                }
            }
        }
