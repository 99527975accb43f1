/*
 * Builds the display text of the selected labels. Each emission of the primary label store loads
 * all labels on the io scheduler and keeps those whose id is selected. It then joins their names
 * in brackets using a string resource as separator. The result is cached on the main thread for
 * value.
 */
package app.cardscan.photo

import android.content.Context
import app.db.LabelDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.R
import observable.store.StateSource

class ScanLabelText(
    private val context: Context,
    private val labelDao: LabelDao,
    private val storage: LabelStorage,
) : StateSource<String> {
    /**
     * Empty until observe has emitted at least once.
     */
    private var labelText = ""

    override fun observe(): Observable<String> {
        return storage.primary
            .observe()
            .observeOn(Schedulers.io())
            .map { _ ->
                val labels = labelDao.getAllLabels()
                // Reads primary.value at query time rather than the emitted list. The output
                // follows the order of getAllLabels, not the order of selection.
                val registeredLabels = labels.filter { it.label.labelId in storage.primary.value }
                val breakString = context.getString(R.string.scanned_card_list_label_break)
                // With separator S, the labels Work and Home give [Work]S[Home]. With no match the
                // result is an empty string.
                registeredLabels.joinToString(separator = breakString) { label -> "[" + label.label.labelName + "]" }
            }.observeOn(AndroidSchedulers.mainThread()).doOnNext { this.labelText = it }
            .map { labelText }
    }

    override val value: String
        get() = labelText

}
