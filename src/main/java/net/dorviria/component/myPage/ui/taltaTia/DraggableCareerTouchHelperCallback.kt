/*
 * Lets the user drag rows of the career list up and down, but only to reorder rows within the same
 * job-status group. Each move snapshots the rows of CareerListStore and checks that both rows are
 * draggable with the same status, current or past. It then turns the two adapter positions into
 * positions within that group and passes them to the matching use case. The row is not moved here,
 * and swiping is off.
 */
package net.dorviria.component.myPage.ui.taltaTia

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.card.CurrentJobCardIdsUseCase
import app.card.PastJobCardIdsUseCase
import career.model.JobStatus
import career.ui.state.CareerListEvent
import career.ui.state.CareerListStore

/**
 * The drag flags allow only UP and DOWN, and the swipe flags are 0, so onSwiped is never reached.
 */
class DraggableCareerTouchHelperCallback(
    private val updateCurrentTaltaTiaUseCase: CurrentJobCardIdsUseCase,
    private val updatePastTaltaTiaUseCase: PastJobCardIdsUseCase,
    private val myPageTaltaTiaStore: CareerListStore
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN or ItemTouchHelper.UP, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // The rows are read from the store by index, so this assumes store order matches adapter
        // positions.
        val list = (0 until myPageTaltaTiaStore.size).map { myPageTaltaTiaStore.get(it) }

        // 移動元、移動先が両方とも現職だったらreorder currents, それ以外の場合は入れ替えません。
        if ((list[fromPos] as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.CURRENT_JOB &&
            (list[toPos] as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.CURRENT_JOB
        ) {
            // Turns adapter positions into positions among current-job rows only. Example: with
            // the rows [header, A, B, header, C], where A and B are current, dragging row 2 onto
            // row 1 runs the use case with (1, 0).
            return list.mapIndexed { i, e -> i to e }
                // 現職のものの、リスト上の位置だけを取り出した場合の、fromPos位置とtoPos位置の場合、なにはfromPos, toPosにとってどれか考える
                .filter { (_, item) ->
                    (item as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.CURRENT_JOB
                }
                .let { currents ->
                    updateCurrentTaltaTiaUseCase.subscribe(
                        currents.indexOfFirst { (i, _) -> fromPos == i },
                        currents.indexOfFirst { (i, _) -> toPos == i }
                    )
                    // Returning true tells ItemTouchHelper the move was accepted, although this
                    // method neither edits the store nor notifies the adapter.
                    true
                }
        }

        // 移動元、移動先が両方とも前職だったらreorder pasts, それ以外の場合は入れ替えません。
        if ((list[fromPos] as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.PAST_JOB &&
            (list[toPos] as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.PAST_JOB
        ) {
            // Example: with the rows [A, header, P, Q], where P and Q are past jobs, the past rows
            // keep indices [2, 3], so dragging row 3 onto row 2 calls the use case with (1, 0).
            return list.mapIndexed { i, e -> i to e }
                // 前職のものの、リスト上の位置だけを取り出した場合の、fromPos位置とtoPos位置の場合、なにはfromPos, toPosにとってどれか考える
                .filter { (_, item) ->
                    (item as? CareerListEvent.ContentItem.DraggableContent)?.taltaTiaItem?.jobStatus == JobStatus.PAST_JOB
                }
                .let { pasts ->
                    updatePastTaltaTiaUseCase.subscribe(
                        pasts.indexOfFirst { (i, _) -> fromPos == i },
                        pasts.indexOfFirst { (i, _) -> toPos == i }
                    )
                    true
                }
        }

        // Mixed statuses, headers or other non-draggable rows reject the move, so a row can never
        // cross into another group.
        return false
    }

    /**
     * Never called, since the swipe directions are 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
