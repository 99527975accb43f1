/*
 * Shows or hides the premium promotion view for each Boolean received, and logs an action index
 * every time the promotion is shown.
 */
package app.binding

import android.view.View
import cardimage.setVisibleOrGone
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter

class PremiumPromotionConsumer<T>(
      val view: View,
      val owner: SharedContactsPresenter,
) : Consumer<Any> {
    override fun accept(p1: Any) {
        val visible = p1 as Boolean
        val promotion: View = view.findViewById(R.id.premium_promotion)
        promotion.setVisibleOrGone(visible)
        if (visible) {
            // The index is logged on every true value, including repeated ones.
            owner.actionLogger.logIndex(999003015)
        }
    }
}
