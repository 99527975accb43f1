/*
 * Fetches a user-defined label, and the people tagged with it, from a remote tag API. It converts
 * the responses into domain types wrapped in Result. Each call builds the API service through the
 * builder and then maps the response. A thrown error first goes through mapError. Only the listed
 * API, network and TLS types become Result.failure, and any other mapped error is rethrown to the
 * caller.
 */
package tagnetwork

import app.api.ApiBuilder
import app.api.ApiError
import app.api.TagApi
import error.mapError
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import app.label.ui.PersonTagging
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.ConnectionShutdownException

class TagsNetworkRepositoryImpl(
    private val tagsApi: ApiBuilder<TagApi>,
) {

  suspend fun getMyTag(
      id: LabelId,
  ): Result<Label.UserDefined> =
      try {
        // Only the tag's id and tagName are kept, and the result is always of the UserDefined
        // label kind.
        val tag = tagsApi.create(tagsApi.serviceClass).getTag(id.value).tag
        Result.success(
            Label.UserDefined(
                id = LabelId(tag.id),
                name = tag.tagName,
            )
        )
      } catch (e: Throwable) {
        // Only API and connection failures become a failed result; anything else is rethrown.
        when (val error = mapError(e)) {
          is ApiError,
          is SocketTimeoutException,
          is ConnectException,
          is UnknownHostException,
          is ConnectionShutdownException,
          is CertPathValidatorException,
          is SSLHandshakeException,
          is CertificateException -> Result.failure(error)
          else -> throw error
        }
      }

  suspend fun getTaggedPeople(
      id: LabelId,
  ): Result<List<PersonTagging>> =
      try {
        // Each tagged-person entry becomes one PersonTagging. An empty list from the API yields a
        // success holding an empty list.
        Result.success(
            tagsApi.create(tagsApi.serviceClass).getTaggedPeople(id.value).taggedPeople.map {
              PersonTagging(
                  personId = PersonId(it.taggedPerson.objectPersonId),
                  labelId = LabelId(it.taggedPerson.tagId),
              )
            }
        )
      } catch (e: Throwable) {
        // Only API and connection failures become a failed result; anything else is rethrown.
        when (val error = mapError(e)) {
          is ApiError,
          is SocketTimeoutException,
          is ConnectException,
          is UnknownHostException,
          is ConnectionShutdownException,
          is CertPathValidatorException,
          is SSLHandshakeException,
          is CertificateException -> Result.failure(error)
          else -> throw error
        }
      }
}
