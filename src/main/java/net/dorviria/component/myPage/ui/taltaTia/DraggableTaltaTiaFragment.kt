/*
 * Shows the career list in a reorder mode, with an ItemTouchHelper attached to the list so rows
 * can be dragged. Pressing the done menu item runs SaveTaltaTiaUseCase. A success shows a message
 * and hands control back to the host through Actions. A NoCardIdsException error is made silent
 * and also returns to the host. The scroll position is stored through ScrollStateStore on pause.
 * On resume it is restored from the injected state source once the adapter's store has rows.
 * Subscriptions made here are disposed when the view is destroyed.
 */
package net.dorviria.component.myPage.ui.taltaTia

import actionlog.ActionLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import career.ui.state.CareerListStore
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import display.DisplayText
import display.TitleBarInfo
import app.recyclerview.drag.DragStartListener
import javax.inject.Inject
import app.billing.DuplicateServiceErrorHandler
import net.dorviria.R
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase
import option.Option
import util.asStateSource
import scrollstate.ScrollStateHolder
import observable.store.StateSource
import app.task.ScrollStateStore
import titlebar.TitleBarInteractor
import usecase.ProgressType
import usecase.UseCase

class DraggableTaltaTiaFragment :
    DaggerFragment(),
    DisposableContainer by DisposableGroup(),
    DragStartListener {

    /**
     * Host callback used to leave this screen after saving finishes or finds no card ids.
     */
    interface Actions {

        fun showTaltaTiaFragment()
    }

    companion object

    @Inject
    lateinit var adapter: MyPageTaltaTiaAdapter

    @Inject
    lateinit var draggableCareerTouchHelperCallback: DraggableCareerTouchHelperCallback

    @Inject
    lateinit var titleBarInfoUseCase: TitleBarInteractor

    @Inject
    lateinit var saveTaltaTiaUseCase: SaveTaltaTiaUseCase

    @Inject
    lateinit var actions: Actions

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var scrollStateUseCase: ScrollStateStore

    @Inject
    lateinit var scrollStateStore: StateSource<Option<ScrollStateHolder>>

    @Inject
    lateinit var taltaTiaStore: CareerListStore

    /**
     * Created lazily, so the injected callback exists by first use; the same helper is reused for
     * every view this fragment creates.
     */
    private val touchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(draggableCareerTouchHelperCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(adapter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_draggable_career_history, container, false).also { view ->
            val historyList = view.findViewById<RecyclerView>(R.id.history_list)
            historyList.adapter = adapter
            setHasOptionsMenu(true)
            // Save outcomes arrive as use case events, observed only while the view's lifecycle
            // allows.
            bindToLifecycle(this@DraggableTaltaTiaFragment, saveTaltaTiaUseCase.asStateSource().toObservable()).subscribe { event ->
                when (event) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                        requireContext()?.let {
                            DuplicateServiceErrorHandler.showMessage(
                                context = it,
                                message = it.getString(R.string.career_history_done),
                                mainHandler = Handler(Looper.getMainLooper())
                            )
                        }
                        // Clears this fragment's subscriptions before the host switches screens,
                        // so no later save event is handled here.
                        dispose()
                        actions.showTaltaTiaFragment()
                    }
                    is UseCase.UseCaseEvent.ErrorEvent -> {
                        // Only this error type is handled; any other error leaves the user on this
                        // screen.
                        if (event.throwable is SaveTaltaTiaUseCase.NoCardIdsException) {
                            // Flags the event as silent before returning to the host.
                            event.silent = true
                            dispose()
                            actions.showTaltaTiaFragment()
                        }
                    }
                    is UseCase.UseCaseEvent.CanceledEvent, is UseCase.UseCaseEvent.ExecutedEvent -> {}
                }
            }.autoDispose()
            // Looks the same list up again, reassigns the adapter, and attaches the touch helper
            // to this view's RecyclerView.
            with(view.findViewById<RecyclerView>(R.id.history_list)) {
                adapter = this@DraggableTaltaTiaFragment.adapter
                touchHelper.attachToRecyclerView(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_done) {
            // Logs the fixed action index before the save starts.
            actionLogger.logIndex(142010020)
            saveTaltaTiaUseCase.subscribe(ProgressType.ALL)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        val layoutManager = view
            ?.findViewById<RecyclerView>(R.id.history_list)
            ?.layoutManager

        // The cast throws if the list uses anything other than a LinearLayoutManager.
        val scroll = if (layoutManager != null) {
            (layoutManager as LinearLayoutManager).onSaveInstanceState()
        } else {
            null
        }

        scroll?.let {
            // Stored only when the layout manager produced a state.
            scrollStateUseCase.subscribe(ScrollStateHolder(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // dataChanges also emits the adapter once when subscribed. Because of firstOrError, the
        // restore runs once, on the first emission where the store has rows. If the store is
        // already filled, that happens at once; otherwise it waits until items exist to restore
        // positions into.
        adapter.dataChanges()
            .filter { adapter ->
                adapter.store.size > 0
            }
            .firstOrError()
            .subscribe { _ ->
                if (scrollStateStore.value.getOrNull() != null) {
                    view?.let { view ->
                        view.findViewById<RecyclerView>(R.id.history_list)
                            ?.let {
                                it.layoutManager?.let {
                                    (it as LinearLayoutManager).onRestoreInstanceState(
                                        scrollStateStore.value.getOrThrow().scrollState
                                    )
                                }
                            }
                    }
                }
            }
            .autoDispose()
    }

    override fun onStart() {
        // The title and menu are published before super.onStart.
        titleBarInfoUseCase.subscribe(
            TitleBarInfo(
                DisplayText.Res(R.string.career_history_reorder, emptyList()),
                R.menu.menu_edit_done
            )
        )
        super.onStart()
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // Called through DragStartListener, for example from the adapter, to begin a drag on this
        // fragment's ItemTouchHelper.
        touchHelper.startDrag(viewHolder)
    }
}
