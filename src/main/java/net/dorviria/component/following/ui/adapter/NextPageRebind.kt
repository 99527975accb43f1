package net.dorviria.component.following.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableGroup
import app.sync.paging.PagedDataSource
import usecase.UseCase

/**
 * Once a page has loaded, a loading row bound while it loaded (so it asked for no page and set [missed]) is
 * bound again to ask for the next one (the last, empty page removes it).
 */
internal class NextPageRebind(
    disposables: DisposableGroup, dataSource: PagedDataSource, adapter: RecyclerView.Adapter<*>, isLoadingRow: (Int) -> Boolean
) {
    var missed = false

    init {
        disposables.addDisposable(dataSource.executor.eventsFor(dataSource).filter { it is UseCase.UseCaseEvent.SuccessEvent<*> && missed }.subscribe {
            missed = false
            val last = adapter.itemCount - 1
            if (last >= 0 && isLoadingRow(last)) adapter.notifyItemChanged(last)
        })
    }
}
