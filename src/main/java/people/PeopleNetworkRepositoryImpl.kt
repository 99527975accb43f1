package people

import app.api.ApiBuilder
import app.api.ApiError
import app.api.PeopleApi
import backgroundsync.BackgroundSyncEvent
import backgroundsync.BackgroundSyncEvents
import error.toDomainError
import kotlinx.coroutines.rx3.awaitFirst
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import okhttp3.internal.http2.ConnectionShutdownException
import subscription.SubscriptionStatus
import util.getRequiredString
import util.parseDateOrThrow
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.util.Date
import javax.net.ssl.SSLHandshakeException

class PeopleNetworkRepositoryImpl(
    private val apiProvider: ApiBuilder<PeopleApi>,
) {
    /**
     * ユーザーのプレミア情報取得
     * @param id PersonID
     * @return Result<プレミアパッケージ>
     */
    suspend fun getEightUserPremiumStatus(id: PersonId): Result<SubscriptionStatus> {
        return try {
            // The API is obtained through create with the builder's own apiClass, and the premium
            // value from the nested user object is converted by SubscriptionStatus.fromValue.
            val eightUser = apiProvider.create(apiProvider.apiClass).getEightUser(id.value)
            Result.success(SubscriptionStatus.fromValue(eightUser.user.premium))
        } catch (throwable: Throwable) {
            val domainError = throwable.toDomainError()
            when (domainError) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException,
                 -> Result.failure(domainError)
                else -> throw domainError
            }
        }
    }

    /**
     * コンタクト更新イベント(Events)取得
     * @param cursor String　カーソル
     * @return Result<Events>　通信に失敗した場合、失敗する
     */
    suspend fun getEvents(cursor: String): Result<BackgroundSyncEvents> {
        return try {
            // The cursor is passed through unchanged while the other two arguments are fixed, so
            // every call requests from the given cursor with the same settings.
            val data = apiProvider.create(apiProvider.apiClass).getEvents(cursor, 1, 100)
            // Each response item carries its fields in a nested event object; they are copied into
            // a BackgroundSyncEvent with the kind resolved through BackgroundSyncEventKind.of, and
            // the results are held in an ArrayList. An empty events list yields an empty
            // ArrayList, not a failure.
            val backgroundSyncEvents = ArrayList(data.events.map {
                BackgroundSyncEvent(
                    it.event.id,
                    it.event.firedAt,
                    BackgroundSyncEvent.BackgroundSyncEventKind.of(it.event.kind),
                    it.event.property,
                )
            })
            // The last modified event is optional in the response; when present it is mapped the
            // same way as the list items, otherwise null is passed on.
            val backgroundSyncLastModifiedEvent = if (data.lastModifiedEvent != null) {
                data.lastModifiedEvent.run {
                    BackgroundSyncEvent(
                        id,
                        firedAt,
                        BackgroundSyncEvent.BackgroundSyncEventKind.of(kind),
                        property,
                    )
                }
            } else {
                null
            }
            // The total entry count comes from the pagination block, not from the size of the
            // mapped list.
            Result.success(
                BackgroundSyncEvents(
                    backgroundSyncEvents,
                    backgroundSyncLastModifiedEvent,
                    data.paginate.totalEntries,
                ),
            )
        } catch (throwable: Throwable) {
            val domainError = throwable.toDomainError()
            when (domainError) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException,
                 -> Result.failure(domainError)
                else -> throw domainError
            }
        }
    }

    // region 交換日取得
    suspend fun getExchangeDate(id: PersonId): Result<Date> {
        return try {
            // awaitFirst suspends until the reactive source emits its first response and throws if
            // the source completes without emitting, which lands in the catch below.
            val response = apiProvider.create(apiProvider.apiClass).getContactExchangeDates(id.value).awaitFirst()
            // The date string is read from the contact_datetime_from field of the nested contact
            // object, and a parse failure in parseDateOrThrow also goes through the catch.
            val dateStr = getRequiredString("contact_datetime_from", response.get("contact"))
            Result.success(dateStr.parseDateOrThrow())
        } catch (throwable: Throwable) {
            val domainError = throwable.toDomainError()
            when (domainError) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException,
                 -> Result.failure(domainError)
                else -> throw domainError
            }
        }
    }
    // endregion

    /**
     * 人のタグ情報を取得
     * @param id PersonID
     * @return Result<List<Label>>
     */
    suspend fun getTags(id: PersonId): Result<List<Label>> {
        return try {
            val tagHolders = apiProvider.create(apiProvider.apiClass).fetchPersonTags(id.value).tagHolders
            // Only the tag inside each holder is used, and every tag is mapped to a user-defined
            // label with its id wrapped in LabelId; a response with no holders gives a successful
            // empty list.
            val userDefinedTag = tagHolders.map { it.tag }
                .map {
                    Label.UserDefined(
                        LabelId(it.id),
                        it.tagName,
                    )
                }

            Result.success(userDefinedTag)
        } catch (throwable: Throwable) {
            val domainError = throwable.toDomainError()
            when (domainError) {
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException,
                 -> Result.failure(domainError)
                else -> throw domainError
            }
        }
    }
}
