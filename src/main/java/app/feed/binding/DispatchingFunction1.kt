/*
 * Runs one of three actions picked by index. Each branch casts the stored receiver and the
 * argument to the types it expects, so a receiver or value that does not match the index throws
 * ClassCastException.
 */
package app.feed.binding

import android.view.View
import app.resources.StringProvider
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.domain.person.PersonId
import option.NoneOption

class DispatchingFunction1(
    private val receiver: Any,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            (receiver as MentionableMessageBinder).actions.openPersonPage(value as PersonId, NoneOption)
            // Returns Unit explicitly so this branch still yields a value for the Any? result.
            Unit
        }
        1 -> (receiver as StringProvider).context.getString(value as Int)
        else -> MyPageFragment.handleViewClick(receiver as MyPageFragment, value as View)
    }
}
