/*
 * Renders two settings items, receive and reject, and marks the one matching the current scout
 * message state with a check icon. Taps call receive or reject on the given fragment. Each state
 * emitted by the source resets the icons on both items. The subscription joins the delegated
 * disposable group, so it lasts until dispose is called.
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
import app.cardimage.setEndDrawable

class ScoutMessageOptionsView(
    val view: View,
    scoutMessageStateStore: StateSource<RecommendationResponse>,
    val actions: ScoutMessageSettingFragment
) : DisposableContainer by DisposableGroup() {

    interface ScoutMessageOptionsListener {
        fun reject()
        fun receive()
    }

    /**
     * Both items are declared lazy but are used at once in init, so both lookups run during
     * construction.
     */
    val receiveItem by lazy { view.findViewById<TextView>(R.id.item_receive_scout_message) }
    val rejectItem by lazy { view.findViewById<TextView>(R.id.item_reject_scout_message) }

    init {
        receiveItem.setOnClickListener { actions.receive() }
        rejectItem.setOnClickListener { actions.reject() }

        // Show the check icon on the item matching the current state
        scoutMessageStateStore
                .observe()
                .subscribe {
                    // Every branch sets both items, so each emission leaves at most one check
                    // visible whatever the previous state was. The item that should have no icon
                    // gets 0.
                    when (it) {
                        RECEIVE -> {
                            receiveItem.setEndDrawable(R.drawable.check_setting_icon)
                            rejectItem.setEndDrawable(0)
                        }
                        REJECT -> {
                            receiveItem.setEndDrawable(0)
                            rejectItem.setEndDrawable(R.drawable.check_setting_icon)
                        }
                        // Neither option appears selected until a known state is emitted.
                        UNKNOWN -> {
                            receiveItem.setEndDrawable(0)
                            rejectItem.setEndDrawable(0)
                        }
                    }
                }
                .autoDispose()
    }
}
