/*
 * Unwraps the Option's value as an Event. A value of any other type throws ClassCastException.
 */
package eventdetail

import app.onair.report.Event
import option.Option

internal class ItemToCardMapper : (Option<*>) -> Event? {
    override fun invoke(it: Option<*>): Event? {
        return it.getOrNull() as Event?
    }
}
