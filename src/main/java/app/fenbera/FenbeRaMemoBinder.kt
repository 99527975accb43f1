/*
 * Binds a memo area to a MemoTextStore. When the stored text is empty it shows a placeholder,
 * otherwise the text, and it picks the click listener on R.id.memo_area to match. bindMemo
 * subscribes to store changes and then renders once at once. Each render reads store.text
 * directly; the emitted value is ignored. The subscription lives in the DisposableGroup that the
 * overrides expose to a parent.
 */
package app.fenbera

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.card3.ScanMode
import cardcapture.CardScanActionLogger
import app.cardscan.photo.MemoTextStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import ui.clicks.ActionClickListener
import intents.FeatureProvider
import net.dorviria.R
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class FenbeRaMemoBinder(val cardScanType: ScanMode,
                            val activityIntentResolver: FeatureProvider,
                            val store: MemoTextStore,
                            val activity: AppCompatActivity,
                            val actionLogger: CardScanActionLogger) : DisposableContainer {
    val disposables = DisposableGroup()
    fun bindMemo(contentView: View) {
        // Throws ClassCastException unless the given view is a ConstraintLayout.
        val memoLayout = contentView as ConstraintLayout
        // Each text change from the store updates this same layout again, so visibility and the
        // click listener follow the latest text.
        store.observe()
            .subscribe({ text: String -> showMemo(memoLayout) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .apply { disposables.putDisposable(this) }
        // The subscription has no startWithItem, so this call draws the current text right away
        // instead of waiting for the first change.
        showMemo(memoLayout)
    }

    private fun showMemo(contentView: View) {
        val memoDescription = contentView.findViewById<TextView>(R.id.memo_description)
        val memoDescriptionPlaceHolder = contentView.findViewById<TextView>(R.id.memo_description_placeholder)
        // Example: "" hides the description, shows the placeholder and sets AddMemoClickListener.
        // Any non-empty text, such as "abc", is shown instead and gets ActionClickListener with 1.
        if (store.text.isEmpty()) {
            memoDescription.visibility = View.GONE
            memoDescriptionPlaceHolder.visibility = View.VISIBLE
            contentView.findViewById<ConstraintLayout>(R.id.memo_area)
                .setOnClickListener(AddMemoClickListener(this))
        } else {
            memoDescription.visibility = View.VISIBLE
            memoDescriptionPlaceHolder.visibility = View.GONE
            memoDescription.text = store.text
            contentView.findViewById<ConstraintLayout>(R.id.memo_area)
                .setOnClickListener(ActionClickListener(this, 1))
        }
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

}
