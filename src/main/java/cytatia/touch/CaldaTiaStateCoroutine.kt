/*
 * Combines badge counts, primary card, exchange state, progress flag and scheduled events into one
 * CaldaTiaViewState, keeping only the talk and news unread counts for the menu.
 */
package cytatia.touch

import app.home.badge.UnreadBadgeCounts
import app.mycard2.MyPrimaryCardState
import eventdialog.ScheduledEvent
import net.dorviria.component.cytatia.CytaTiaState

private fun CaldaTiaStateCoroutine(info: UnreadBadgeCounts, primaryCard: MyPrimaryCardState?, exchangeState: CytaTiaState, isShowProgress: Boolean, scheduledEvents: List<ScheduledEvent>): CaldaTiaViewState {
    return CaldaTiaViewState(MenuState(info.talkUnreadNum, info.newsUnreadNum), primaryCard, exchangeState, isShowProgress, scheduledEvents)
}
