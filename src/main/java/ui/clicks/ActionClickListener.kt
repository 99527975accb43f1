/*
 * Routes clicks by operationId: one path clears and refocuses a SearchView, the other logs a scan
 * event and opens MemoDraftEditActivity with a new draft built from a FenbeRaMemoBinder.
 */
package ui.clicks

import android.content.Intent
import android.view.View
import app.fenbera.FenbeRaMemoBinder
import com.google.android.material.search.SearchView
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.domain.memo.MemoDraft
import java.util.UUID

/**
 * operationId picks the receiver type. 0 expects a SearchView and any other value a
 * FenbeRaMemoBinder. A receiver of the wrong type throws ClassCastException.
 */
internal class ActionClickListener(private val receiver: Any, private val operationId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (operationId) {
            0 -> {
                with(receiver as SearchView) {
                    // Empties the query before focusing, so the keyboard opens on a blank field.
                    editText.setText("")
                    requestFocusAndShowKeyboard()
                }
            }
            else -> {
                with(receiver as FenbeRaMemoBinder) {
                    actionLogger.logScanFive()
                    val navigator = activityIntentResolver.analyticsFeature
                    // A fresh random UUID on each click makes every tap a distinct draft holding
                    // the store's current text and an empty list.
                    MemoDraft(UUID.randomUUID(), store.text, emptyList()).run {
                        // The intent is built from the navigator's context but started from the
                        // binder's activity, with the draft and cardScanType under two string
                        // keys.
                        val intent = Intent(navigator.context, MemoDraftEditActivity::class.java)
                            .putExtra("RECEIVE_KEY_MEMO_DRAFT", this)
                            .putExtra("RECEIVE_TARGET_MEMO_ADD", cardScanType)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
