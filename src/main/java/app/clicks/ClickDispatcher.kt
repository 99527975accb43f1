package app.clicks

import android.view.View
import com.urbanairship.iam.adapter.modal.ModalActivity
import modal.ModalCloseCallback
import net.dorviria.component.label.ui.search.MyTagListFragment
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment

/** Click dispatcher. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // kind selects the handler, and target must be the type that branch casts to. A mismatch
        // throws ClassCastException on click, not at construction.
        when (kind) {
            0 -> CsvDownloadNonPremiumFragment.onPremiumButtonClick(target as CsvDownloadNonPremiumFragment, view)
            1 -> MyTagListFragment.onCreateTagClick(target as MyTagListFragment, view)
            2 -> EventDetailActivity.toggleBackdrop(target as EventDetailActivity, view)
            else -> {
                val it = target as ModalActivity
                // The close callback is submitted only when q is non-null; finish() runs either
                // way.
                it.q?.let { queue -> queue.submit(ModalCloseCallback(queue, 0)) }
                it.finish()
            }
        }
    }
}
