/*
 * Holds one immutable snapshot of the screen's menu counts, optional primary card, exchange state,
 * progress flag and scheduled events.
 */
package cytatia.touch

import app.mycard2.MyPrimaryCardState
import eventdialog.ScheduledEvent
import net.dorviria.component.cytatia.CytaTiaState

data class CaldaTiaViewState(
    val menuState: MenuState,
    val primaryCard: MyPrimaryCardState?,
    val exchangeState: CytaTiaState,
    val isShowProgress: Boolean,
    val scheduledEvents: List<ScheduledEvent>
)
