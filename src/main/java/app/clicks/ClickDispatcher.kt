/*
 * Routes a click to one of three class-level handlers chosen by kind, casting the stored target to
 * the type that handler expects.
 */
package app.clicks

import android.view.View
import net.dorviria.component.label.ui.search.MyTagListFragment
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment

/** Click dispatcher. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Kinds other than 0, 1 and 2 match no branch, so the click is ignored.
        when (kind) {
            0 -> CsvDownloadNonPremiumFragment.onPremiumButtonClick(target as CsvDownloadNonPremiumFragment, view)
            1 -> MyTagListFragment.onCreateTagClick(target as MyTagListFragment, view)
            2 -> EventDetailActivity.toggleBackdrop(target as EventDetailActivity, view)
        }
    }
}
