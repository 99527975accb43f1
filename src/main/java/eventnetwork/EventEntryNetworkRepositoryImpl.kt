/*
 * Submits an event entry through the API and turns the outcome into a dialog for the UI. entry
 * runs on the IO dispatcher, builds an API client and sends the entry's event id, location,
 * printer and dialog kind. Transport and API errors become a failure Result. A 403 whose body
 * decodes into ErrorDialog becomes a success carrying DialogState.Failed, and a successful
 * response becomes DialogState.Success with its colors parsed from strings.
 */
package eventnetwork

import android.graphics.Color
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ApiError
import app.api.EventEntryApi
import error.toDomainError
import eventdialog.DialogState
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.dorviria.domain.event.EventEntry
import okhttp3.internal.http2.ConnectionShutdownException

@StabilityInferred(parameters = 0)
class EventEntryNetworkRepositoryImpl(
    private val provider: ApiBuilder<EventEntryApi>
) {

    /**
     * Callers must check two layers: a Result.failure for errors with no dialog, and within a
     * success, Success or Failed to pick which dialog to show.
     */
    suspend fun entry(entry: EventEntry): Result<DialogState> = withContext(Dispatchers.IO) {
        // Network and API errors become failures; anything else is rethrown
        val result = try {
            // The client is built on every call from the builder's own apiClass, so nothing is
            // kept between entries.
            val api = provider.create(provider.apiClass)
            Result.success(
                api.enterEvent(
                    entry.eventId.id,
                    entry.locationId,
                    entry.printerId,
                    entry.dialogKind
                )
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
        // This mapping sits outside the try, so an exception from Color.parseColor on a color
        // string it does not recognise leaves entry as a thrown exception rather than a failure.
        result.fold(
            onSuccess = { entered ->
                Result.success<DialogState>(
                    DialogState.Success(
                        DialogState.SuccessDialog(
                            imageUrl = entered.dialog.imageUrl,
                            backgroundColor = Color.valueOf(Color.parseColor(entered.dialog.backgroundColor)),
                            buttonBackgroundColor = Color.valueOf(Color.parseColor(entered.dialog.buttonBackgroundColor)),
                            buttonTextColor = Color.valueOf(Color.parseColor(entered.dialog.buttonTextColor)),
                            buttonText = entered.dialog.buttonText
                        )
                    )
                )
            },
            onFailure = { cause ->
                // A 403 response body describes the error dialog to show
                if (cause is ApiError && cause.hasStatus(403)) {
                    // A 403 without a body makes rawBody!! throw, and a body that does not decode
                    // into ErrorDialog throws too. Both are caught here and the 403 stays a
                    // failure.
                    val errorDialog = runCatching { Json.decodeFromString(ErrorDialog.serializer(), cause.rawBody!!) }
                        .getOrElse { return@fold Result.failure<DialogState>(cause) }
                    // A rejected entry is reported as a success, so the caller shows the server's
                    // header and body instead of a generic error.
                    Result.success<DialogState>(
                        DialogState.Failed(
                            DialogState.ErrorDialog(
                                header = errorDialog.header,
                                body = errorDialog.body
                            )
                        )
                    )
                } else {
                    // API errors other than 403, and all network errors, pass through unchanged.
                    Result.failure(cause)
                }
            }
        )
    }

    /**
     * Both fields are required and have no defaults, so a body missing either one fails to decode
     * and the 403 stays a failure.
     */
    @Serializable
    @SerialName("net.dorviria.repository.network.event.EventEntryNetworkRepositoryImpl.ErrorDialog")
    data class ErrorDialog(val header: String, val body: String)
}
