/*
 * Keeps a floating memo button in step with a stream of memo states. A disabled state hides the
 * button. A counted state shows it with a count badge and either the memo or the RalriNex icon,
 * label and click handler. bindFab subscribes to the state store and puts the subscription in a
 * DisposableGroup. The add and dispose calls pass straight to that group, so disposing it stops
 * further updates to the button.
 */
package app.scan.click

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.clicklisteners.ClickHandler
import app.actionlog2.ActionLogger
import net.dorviria.R
import app.persondetail.CountControl as MemoFabState
import observable.store.StateSource
import uikit.ViewVisibility
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class MemoFabBinder(
    val actions: MemoActions,
    val personDetailMemoStateStore: StateSource<MemoFabState>,
    val actionLogger: ActionLogger,
) : DisposableContainer {
    /**
     * Holds the subscription made by bindFab together with any disposables added through add, each
     * optionally under a key.
     */
    val disposables = DisposableGroup()

    interface MemoActions {
        fun startMemoTypeSelect()
        fun startMemoList()
        fun startRalriNexList()
        fun startCreateRalriNex()
    }

    fun bindFab(buttonView: View) {
        // With ON_ERROR_MISSING, an error from the state stream is not handled here and goes to
        // RxJava's global error handler.
        val disposable = personDetailMemoStateStore.observe().subscribe({ memoFabState ->
            when (memoFabState) {
                MemoFabState.Disable ->
                    buttonView.visibility = View.GONE
                is MemoFabState.Counted -> {
                    buttonView.visibility = View.VISIBLE
                    // The badge is looked up twice under the same id: first as a TextView to set
                    // the text, then as a plain View to set visibility.
                    buttonView.findViewById<TextView>(R.id.memo_badge).apply {
                        text = memoFabState.count.format()
                    }
                    // The badge shows only for a count above zero; for example, a count of 0 hides
                    // it and a count of 3 shows it.
                    buttonView.findViewById<View>(R.id.memo_badge).apply {
                        ViewVisibility.setVisible(this, memoFabState.count.value > 0L)
                    }
                    // The icon, label and click listener are replaced together on every emitted
                    // state, so switching between Memo and RalriNex never leaves a mixed look.
                    when (memoFabState) {
                        is MemoFabState.Memo -> {
                            buttonView.findViewById<ImageView>(R.id.memo_icon).setImageResource(R.drawable.icon_memo)
                            buttonView.findViewById<TextView>(R.id.memo_text).apply {
                                text = buttonView.context.getString(R.string.people_details_tabbar_memo)
                            }
                            // The click handler gets this binder and the current state, so a tap
                            // acts on the state at the time of the last emission.
                            buttonView.setOnClickListener(ClickHandler(1, this@MemoFabBinder, memoFabState))
                        }
                        is MemoFabState.RalriNex -> {
                            buttonView.findViewById<ImageView>(R.id.memo_icon).setImageResource(R.drawable.icon_shared_memo)
                            buttonView.findViewById<TextView>(R.id.memo_text).apply {
                                text = buttonView.context.getString(R.string.peaple_detail_shared_memo_fab_text)
                            }
                            // Here the binder and state come first and the code 0 comes last, the
                            // reverse of ClickHandler's argument order above.
                            buttonView.setOnClickListener(FenbeRaClickListener(this@MemoFabBinder, memoFabState, 0))
                        }
                    }
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.putDisposable(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
