/*
 * A tap on a status list asks the presenter to update the status, unless the tapped item's status
 * equals the current one.
 */
package talnenix

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusBinder
import profile.policy.TalneNixItemProvider

class TalneNixItemClickListener(
        val adapter: ArrayAdapter<*>,
        val stateLazy: TalneNixItemProvider,
        val presenter: EditTalneNixStatusBinder
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = adapter.getItem(position)
        // Throws ClassCastException if the adapter holds any other item type.
        val selectedItem = item as EditTalneNixStatusBinder.StatusAdapterItem
        // The current state is read at tap time, and an empty Option becomes null, so any non-null
        // selection counts as a change.
        val currentStatus = stateLazy.value.status.getOrNull()

        // 同一のステータスを選択した場合は更新しない。
        if (selectedItem.status != currentStatus) {
            presenter.action.updateStatus(selectedItem.status)
        }
    }
}
