/*
 * Bundles an adapter ActionListener and an ActionLogger in one read-only holder.
 */
package app.priletia

import app.actionlog2.ActionLogger
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter

class TaltaTiaActions(
    val actions: MyPageTaltaTiaAdapter.ActionListener,
    val actionLogger: ActionLogger,
)
