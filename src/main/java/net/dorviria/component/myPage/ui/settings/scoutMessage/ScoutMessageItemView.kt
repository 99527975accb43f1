/*
 * Shows a settings row whose label reflects the current scout message state, and forwards taps on
 * the row to the listener. The init block sets the click handler, then subscribes to the state
 * source and rewrites the label on every emitted value. The subscription joins the delegated
 * disposable group, so disposing this object stops the updates.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.view.View
import android.widget.TextView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import app.fenrabex.recommend.RecommendationResponse
import app.fenrabex.recommend.RecommendationResponse.RECEIVE
import app.fenrabex.recommend.RecommendationResponse.REJECT
import app.fenrabex.recommend.RecommendationResponse.UNKNOWN
import observable.store.StateSource

class ScoutMessageItemView(
    val view: View,
    receiveScoutMessageStateStore: StateSource<RecommendationResponse>,
    val actions: OpenSettingListener
) : DisposableContainer by DisposableGroup() {

    interface OpenSettingListener {
        fun openScoutMessageSetting()
    }

    /**
     * Resolved on first use, which happens inside the subscription callback, so the inflated view
     * must already contain this id when the first state arrives.
     */
    val receiveItem by lazy { view.findViewById<TextView>(R.id.receive_scout_message_text) }

    init {
        view.findViewById<View>(R.id.scout_message_item).setOnClickListener { actions.openScoutMessageSetting() }

        receiveScoutMessageStateStore.observe()
                .subscribe {
                    receiveItem.text = when (it) {
                        RECEIVE -> view.context.getString(R.string.receive_scout_message_on)
                        REJECT -> view.context.getString(R.string.receive_scout_message_off)
                        // An unknown state blanks the label, so text from an earlier state does
                        // not linger.
                        UNKNOWN -> ""
                        else -> throw IllegalArgumentException()
                    }
                }
                .autoDispose()
    }
}
