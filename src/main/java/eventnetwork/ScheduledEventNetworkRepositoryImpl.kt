/*
 * Fetches upcoming events from the API and maps each response item into a ScheduledEvent on the IO
 * dispatcher. Errors follow the same split as event entry: the listed transport and API errors
 * become a failure Result, and any other converted error is rethrown. There is no special handling
 * of 403 bodies here.
 */
package eventnetwork

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ApiError
import app.api.EventEntryApi
import error.toDomainError
import eventdialog.ScheduledEvent
import net.dorviria.domain.event.EventId
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.ConnectionShutdownException
import util.parseDateOrThrow

@StabilityInferred(parameters = 0)
class ScheduledEventNetworkRepositoryImpl(
    private val provider: ApiBuilder<EventEntryApi>
) {

    suspend fun getScheduledEvents(): Result<List<ScheduledEvent>> = withContext(Dispatchers.IO) {
        // Network and API errors become failures; anything else is rethrown
        try {
            // A new client is built on each call, as with event entry.
            val api = provider.create(provider.apiClass)
            Result.success(
                api.listUpcomingEvents().map {
                    ScheduledEvent(
                        eventId = EventId(it.id),
                        name = it.name,
                        startAt = it.startAt.parseDateOrThrow(),
                        endAt = it.endAt.parseDateOrThrow(),
                        landingPageUrl = it.landingPageUrl,
                        entered = it.received,
                    )
                }
            )
        } catch (cause: Throwable) {
            when (val error = cause.toDomainError()) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is SSLHandshakeException,
                is CertPathValidatorException,
                is CertificateException,
                    -> Result.failure(error)
                else -> throw error
            }
        }
    }

}
