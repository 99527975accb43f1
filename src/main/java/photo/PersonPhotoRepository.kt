/*
 * Use case that fetches a person's photo address from the people API and emits it as an Option of
 * Uri. The response JSON goes through PhotoUrlMapper, and NotFoundToEmpty then catches errors so
 * that a 404 reaches callers as no photo rather than as a failure.
 */
package photo

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ApiError
import app.api.PeopleApi
import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredString
import json.parseUri
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.Options
import usecase.ParamUseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class PersonPhotoRepository(
        private val apiProvider: ApiBuilder<PeopleApi>,
        override val dispatcher: UseCaseExecutor
) : ParamUseCase<PersonId, Option<Uri>> {

    private object PhotoUrlMapper : Function<JsonNode, Option<Uri>> {
        /**
         * Reads the url field under person.photo; if parseUri gives null, the result is an empty
         * option.
         */
        override fun apply(json: JsonNode): Option<Uri> =
                Options.ofNullable(getRequiredString("url", json.get("person").get("photo")).parseUri())
    }

    // A missing photo (404) becomes an empty option; any other error is passed on.
    private object NotFoundToEmpty : Function<Throwable, Option<Uri>> {
        override fun apply(e: Throwable): Option<Uri> {
            if (e !is ApiError || !e.hasStatus(404)) {
                throw e
            }
            return NoneOption
        }
    }

    override fun singleFor(personId: PersonId): Single<Option<Uri>> =
            apiProvider.let {
                // The API stream is cut down to one value, and singleOrError fails if it emits
                // none or more than one.
                it.create(it.errorHandler).getPhoto(personId.value, 1).map(PhotoUrlMapper)
            }.onErrorReturn(NotFoundToEmpty).singleOrError()

}
