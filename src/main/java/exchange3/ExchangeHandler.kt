package exchange3

import io.reactivex.rxjava3.core.Observable

/**
 * Hands foreground exchange events to the screen that shows them. isEnabled tells whether such a
 * screen is listening to result; when none is, the caller posts a notification instead.
 */
interface ExchangeHandler {
    fun handle(event: Exchanged)

    val result: Observable<Exchanged>

    fun isEnabled(): Boolean
}
