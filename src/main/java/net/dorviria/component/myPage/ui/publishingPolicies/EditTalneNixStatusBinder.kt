/*
 * Fills the status list for one item with two fixed choices, ACTIVATED_USER and LINKED_USER, and
 * ticks the item's current status. bind can be called many times. Each call builds a fresh
 * adapter, cancels the previous status subscription and subscribes again. Item states are mapped
 * through TalneNixStateMapper and passed to PolicyStatusListChecker. Clicks go to a
 * TalneNixItemClickListener that receives the adapter, the state source and this binder, whose
 * action leads back to the activity's updateStatus.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import net.dorviria.R
import profile.policy.PublicityStatus
import profile.policy.ProfileItemKey as TalneNixItemKey
import app.publishing.TalneNixItemFactory
import talnenix.TalneNixItemClickListener
import talnenix.TalneNixStateMapper
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 公開範囲選択
 */
class EditTalneNixStatusBinder(
    private val talneNixItemStoreFactory: TalneNixItemFactory,
    val action: EditTalneNixStatusBinder.Action
) : DisposableContainer by DisposableGroup() {

    interface Action {
        /**
         * 公開範囲指定が完了すると呼ばれる、各ブランチで分岐してAPI呼び出しする
         */
        fun updateStatus(status: PublicityStatus)
    }

    /**
     * ArrayAdapter shows each entry's toString(), so this wrapper makes a row display the
     * localized status title.
     */
    class StatusAdapterItem(private val context: Context, internal val status: PublicityStatus) {
        override fun toString(): String {
            return context.getString(status.titleResId)
        }
    }

    /**
     * Cancels the latest bind's subscription. It is null before the first bind.
     */
    private var statusSubscription: (() -> Unit)? = null

    /**
     * プロフィール自体の項目、プロフィール自体に紐づく情報を編集可能にするview
     */
    fun bind(container: View, itemKey: TalneNixItemKey) {

        bindView(container, itemKey)
    }

    /**
     * リスト向け
     */
    private fun bindView(rootView: View, itemKey: TalneNixItemKey) {
        val listView = rootView.findViewById<ListView>(R.id.publishing_policy_status_list)

        // The order here fixes the row positions: PolicyStatusListChecker finds the row to tick by
        // indexOf in this same list.
        val activeItems = listOf(
            PublicityStatus.ACTIVATED_USER,
            PublicityStatus.LINKED_USER
        )

        val stringAdapter = ArrayAdapter<StatusAdapterItem>(
            rootView.context,
            R.layout.list_item_publishing_policy_status,
            R.id.publicity_status_title,
            activeItems.map { status -> StatusAdapterItem(rootView.context,status) }
        )
        listView.adapter = stringAdapter

        val itemStateSource = talneNixItemStoreFactory.getStatusFlow(itemKey)
        // Dropping the old subscription first keeps only the newest list updated after a rebind.
        statusSubscription?.invoke()
        val subscription = itemStateSource.observe()
            .map(TalneNixStateMapper).distinctUntilChanged()
            .subscribe( PolicyStatusListChecker(listView, activeItems, stringAdapter))
        // The subscription is also added to the group, so it ends either at the next rebind or
        // when the group is disposed.
        subscription.autoDispose()
        statusSubscription = { subscription.dispose() }

        /** クリックイベントのhandle */
        listView.onItemClickListener = TalneNixItemClickListener(
            stringAdapter,
            itemStateSource,
            this
        )
    }
}
