/*
 * Row model for a person, bundling kind, subscription status, exchange time, photo and a first
 * Card. The exchange timestamp is parsed to epoch milliseconds lazily, at most once per instance.
 * PersonKind maps between stored integers and Card kinds.
 */
package app.db

import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus
import net.dorviria.domain.card.Card
import subscription.SubscriptionStatus
import java.text.SimpleDateFormat
import java.util.Locale

data class SQLitePerson(
    val personId: Long = -1L,
    var premiumStatus: SubscriptionStatus = SubscriptionStatus.No,
    val personKind: PersonKind = PersonKind.Profile,
    val exchangeTimeStamp: String = "",
    val exchangeYYYYMM: Long = 0L,
    var firstCard: Card = Card(
        personId,
        0L,
        Card.CardKind.Profile,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        1,
        "",
        "",
        EntryStatus.UNKNOWN,
        0,
        0,
        "",
        DeliveryStatus.UNKNOWN,
        JobStatus.CURRENT_JOB,
        false,
        false
    ),
    val photoUrl: String = "",
    val contactId: Long? = null
) {
    /**
     * This runs on the first getLazyValue call. If the text doesn't match the pattern, that call
     * throws ParseException.
     */
    private val lazyValue: Lazy<*> = lazy {
        // Epoch milliseconds of the exchange timestamp, 0 when none is set.
        if (exchangeTimeStamp.isEmpty()) 0L
        else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(exchangeTimeStamp)!!.time
    }

    fun getLazyValue(): Long {
        // lazyValue is typed Lazy<*>, so the Long is recovered through Number.
        return (lazyValue.value as Number).toLong()
    }

    enum class PersonKind(val value: Int) {
        Profile(0),
        Eight(1),
        /**
         * The values skip 2, so fromValue(2) throws.
         */
        Friend(3);

        fun toCardKind(): Card.CardKind {
            return Card.CardKind.fromValue(value)
        }

        companion object {
            fun fromValue(i: Int): PersonKind {
                // Linear search over entries. Any unmatched integer ends in
                // IllegalArgumentException.
                for (kind: PersonKind in entries) {
                    if (kind.value == i) {
                        return kind
                    }
                }
                throw IllegalArgumentException("Unknown kind (value: $i).")
            }

            @JvmStatic
            fun from(cardKind: Card.CardKind): PersonKind {
                // This relies on CardKind values matching PersonKind values.
                return fromValue(cardKind.value)
            }

            @JvmStatic
            fun of(i: Int): PersonKind = fromValue(i)
        }
    }
}
