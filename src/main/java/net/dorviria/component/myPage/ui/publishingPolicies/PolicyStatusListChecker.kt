/*
 * Mirrors an item's optional status onto the list's check marks. SomeOption ticks the row whose
 * position matches the status's index in items. NoneOption unticks all of the adapter's rows.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import android.widget.ArrayAdapter
import android.widget.ListView
import io.reactivex.rxjava3.functions.Consumer
import profile.policy.PublicityStatus
import option.NoneOption
import option.Option
import option.SomeOption

/**
 * 公開設定表示反映
 */
class PolicyStatusListChecker(
    private val listView: ListView,
    private val items: List<PublicityStatus>,
    private val adapter : ArrayAdapter<EditTalneNixStatusBinder.StatusAdapterItem>
) : Consumer<Option<PublicityStatus>> {
    override fun accept(value: Option<PublicityStatus>) {
        when (value) {
            is SomeOption -> listView.setItemChecked(items.indexOf(value.value), true)
            is NoneOption -> {
                (0 until adapter.count).forEach {
                    // Goes over adapter.count, so every row is cleared.
                    listView.setItemChecked(it, false)
                }
            }
        }
    }
}
