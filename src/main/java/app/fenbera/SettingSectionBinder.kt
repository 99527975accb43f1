/*
 * Wires the label, memo, image memo and share-request parts of a SettingSectionViewHolder to the
 * binders passed in. bindSections hands each holder view to one private bind method. Each method
 * sets up views, subscriptions and listeners, then adds the sub-binder as a child of this binder's
 * DisposableGroup. Subscriptions are stored in each sub-binder's own group, not in this one. The
 * overrides forward to the group.
 */
package app.fenbera

import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.click2.ClickHandler
import net.dorviria.R
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

internal class SettingSectionBinder(
    val fenbeRaLabelBinder: CardScanActivityDisposables,
    val fenbeRaMemoBinder: FenbeRaMemoBinder,
    val fenbeRaImageMemoBinder: FenbeRaAdapterDisposables,
    val fenbeRaInvitationActivateBinder: CardScanDisposables
) : DisposableContainer {
    val disposables = DisposableGroup()

    /*
     * 設定用の場所を用意する
     * labelの指定
     * メモ
     * 画像メモ
     * 招待リクエストの有効/無効switch
     */
    fun bindSections(viewHolder: SettingSectionViewHolder) {
        // labelView holds the label, valueView the memo, actionView the image memo list and
        // iconView the share switch. Any view that is not a ConstraintLayout throws
        // ClassCastException.
        bindLabel(viewHolder.labelView.value as ConstraintLayout)
        bindMemo(viewHolder.valueView.value as ConstraintLayout)
        bindImageMemo(viewHolder.actionView.value as ConstraintLayout)
        bindShareSetting(viewHolder.iconView.value as ConstraintLayout)
    }

    private fun bindShareSetting(contentView: ConstraintLayout) {
        val requestCount = contentView.findViewById<TextView>(R.id.request_count)
        val requestEnableSwitch = contentView.findViewById<Switch>(R.id.request_enable_switch)
        val store = fenbeRaInvitationActivateBinder.statusStore
        // startWithItem sends store.value during subscribe, so the switch and count show the
        // current status before any change.
        store.observe()
            .startWithItem(store.value)
            .subscribe(StatusSwitchConsumer(requestEnableSwitch, requestCount, fenbeRaInvitationActivateBinder),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .apply { fenbeRaInvitationActivateBinder.disposables.putDisposable(this) }
        // The listener is attached after subscribing, so the synchronous first emission updates
        // the switch before this listener exists.
        requestEnableSwitch.setOnCheckedChangeListener(
            FenbeRaShareSettingCheckListener(fenbeRaInvitationActivateBinder))
        disposables.addChild(fenbeRaInvitationActivateBinder)
    }

    private fun bindImageMemo(contentView: ConstraintLayout) {
        val listView = contentView.findViewById<RecyclerView>(R.id.image_memo_candidate_list)
        // Only the adapter is used here. No subscription is made; the binder is just registered as
        // a child.
        listView.adapter = fenbeRaImageMemoBinder.adapter
        disposables.addChild(fenbeRaImageMemoBinder)
    }

    private fun bindMemo(contentView: ConstraintLayout) {
        fenbeRaMemoBinder.bindMemo(contentView)
        disposables.addChild(fenbeRaMemoBinder)
    }

    private fun bindLabel(contentView: ConstraintLayout) {
        val labelNamePlaceholder = contentView.findViewById<TextView>(R.id.label_name_placeholder)
        val labelNameList = contentView.findViewById<TextView>(R.id.label_name_list)
        // There is no startWithItem here, unlike the share switch, so the label views change only
        // when store.observe() emits.
        fenbeRaLabelBinder.store.observe()
            .subscribe(TextVisibilityConsumer(labelNamePlaceholder, labelNameList), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .apply { fenbeRaLabelBinder.disposables.putDisposable(this) }
        labelNamePlaceholder.setOnClickListener(ClickHandler(fenbeRaLabelBinder, 1))
        labelNameList.setOnClickListener(ZensaZoClickListener(fenbeRaLabelBinder))
        disposables.addChild(fenbeRaLabelBinder)
    }

    override fun add(disposable: Disposable, group: String?) {
        disposables.add(disposable, group)
    }

    override fun dispose(group: String?) {
        disposables.dispose(group)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
