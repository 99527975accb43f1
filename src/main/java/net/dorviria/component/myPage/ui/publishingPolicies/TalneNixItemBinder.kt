/*
 * Binds one row of the policy overview. The row shows the item's title and the title of its
 * current status, or empty text when none is set. A tap forwards the item key to ItemAction. Each
 * bind adds a subscription to this binder's group that lasts until the group is disposed.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import io.reactivex.rxjava3.functions.Consumer
import profile.policy.PublicityStatus
import profile.policy.TalneNixItem
import profile.policy.ProfileItemKey as TalneNixItemKey
import option.NoneOption
import option.SomeOption
import app.publishing.TalneNixItemFactory
import talnenix.TalneNixItemViews
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class TalneNixItemBinder(
    private val talneNixItemStoreFactory: TalneNixItemFactory,
    val action: ItemAction
) : DisposableContainer by DisposableGroup()
{
    /**
     * ボタン部分のon click のためだけにある
     */
    interface ItemAction {
        fun openEditTalneNixStatus(itemKey : TalneNixItemKey)
    }

    fun bind(viewHolder: TalneNixItemViews, itemKey: TalneNixItemKey) {
        // distinctUntilChanged skips the view update when an equal item is emitted again.
        talneNixItemStoreFactory.getStatusFlow(itemKey)
            .observe().distinctUntilChanged()
            .subscribe( PolicyItemViewUpdater(viewHolder) )
            .autoDispose()

        // Uses the key captured for this bind, so a rebound holder reports its newest key.
        viewHolder.tapArea.setOnClickListener {
            action.openEditTalneNixStatus(itemKey)
        }
    }

    class PolicyItemViewUpdater(private val viewHolder: TalneNixItemViews) : Consumer<TalneNixItem> {
        override fun accept(value: TalneNixItem) {
            viewHolder.titleView.setText(value.titleResId)
            // NoneOption clears the value text so that a reused view keeps no previous status.
            when (val status = value.status) {
                is SomeOption<PublicityStatus> -> viewHolder.valueView.setText(status.value.titleResId)
                is NoneOption -> viewHolder.valueView.text = ""
            }
        }
    }
}
