/*
 * Shows the date held by a DateStateReader in the R.id.picked_date TextView, formatted as month
 * and day, and keeps that subscription in its own DisposableGroup. bindDatePicker needs a content
 * view that contains that TextView. It subscribes first and then sets a click listener on the same
 * view. The add, dispose and addChild overrides only forward to the group, so an owner can dispose
 * the subscription by tag or attach this binder as a child container.
 */
package app.fenbera

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cardcapture.CardScanActionLogger
import app.cardimage.ViewUtils
import app.cardscan.photo.DateStateReader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import android.view.View
import json.formatMonthDay
import net.dorviria.R
import java.util.Date
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DatePickerBinder(val context: Context,
                       val fragmentManager: FragmentManager,
                       val store: DateStateReader,
                       val actionLogger: CardScanActionLogger) : DisposableContainer {
    val disposables = DisposableGroup()

    fun bindDatePicker(contentView: View) {
        ViewUtils.unwrapContext(contentView)
        val pickedDateView = contentView.findViewById<TextView>(R.id.picked_date)
        // startWithItem makes the view show the current date as soon as it subscribes, before the
        // store emits anything. Later emissions overwrite it. Disposing the group stops these
        // updates.
        store
            .observe()
            .startWithItem(Date())
            .subscribe(PickedDateTextConsumer(pickedDateView, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .apply { disposables.putDisposable(this) }

        pickedDateView.setOnClickListener(OnboardingClickListener(this, 0))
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

    /**
     * Each emitted date is formatted with the owning binder's context and written into the view.
     * This runs on whatever thread the store emits on.
     */
    class PickedDateTextConsumer(val pickedDateView: TextView,
                                 val owner: DatePickerBinder) : Consumer<Date> {
        override fun accept(date: Date) {
            pickedDateView.text = formatMonthDay(date, owner.context)
        }
    }
}
