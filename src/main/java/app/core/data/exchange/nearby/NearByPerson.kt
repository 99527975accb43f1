package app.core.data.exchange.nearby

import android.net.Uri
import app.core.shared.domain.usecase.TokenData
import com.google.common.base.Optional
import exchange.ExchangeResult

/** A user found nearby: their card as their device published it, their exchange token and how the exchange stands. */
class NearByPerson(
    val personId: Long,
    val token: TokenData,
    val name: String,
    val companyName: String,
    val department: String,
    val title: String,
    val imageUri: Optional<Uri>,
    var status: PersonStatus,
) {
    sealed class PersonStatus {
        class NotExchanged : PersonStatus()
        object Connecting : PersonStatus()
        class Exchanged(val exchangeType: ExchangeResult.ExchangeStatus) : PersonStatus()
        class ExchangeFailed(val error: Throwable) : PersonStatus()
    }

    override fun toString(): String = "NearByPerson($personId, $name)"
}
