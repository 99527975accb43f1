/*
 * Shows colleague search results in a RecyclerViewEmptySupport whose adapter and store come from
 * the injected ColleagueSearchResultDisposer. onViewCreated sets up the list's empty text, empty
 * image and adapter. It then subscribes the list to store emissions mapped through
 * BlankQueryPredicate and keyed under VIEW_GROUP on the binder. Finally it makes the binder a
 * child of this fragment's DisposableGroup. onDestroyView disposes only the VIEW_GROUP key, and
 * onDestroy disposes the whole group. Every DisposableContainer override delegates to
 * disposableGroup.
 */
package net.dorviria.component.search.ui.results.colleagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.cleanup.MultiPurposeInjector
import app.search.colleagues.BlankQueryPredicate
import app.search.colleagues.ColleagueSearchResultDisposer
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import app.cardimage.EmptyViewTouchListener
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class SearchResultForColleaguesFragment : DaggerFragment(), DisposableContainer {
    private val disposableGroup = DisposableGroup()

    /**
     * Dagger injects this before onViewCreated reads it. Touching it earlier throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var binder: ColleagueSearchResultDisposer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_colleagues, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binder) {
            // Inside the with block this local shadows the root view parameter, so the later view
            // uses refer to the list. The !! throws if the layout lacks shared_persons.
            val view = view.findViewById<RecyclerViewEmptySupport>(R.id.shared_persons)!!.also {
                it.setEmptyText(R.string.search_result_screen_company_description)
                it.setEmptyImage(R.drawable.icon_search_empty)
                it.adapter = adapter
            }
            // Only emissions that pass BlankQueryPredicate reach MultiPurposeInjector. The
            // subscription goes into the binder's view group (autoDispose here is the binder's),
            // which onDestroyView disposes through this fragment's children.
            store.observe().map(BlankQueryPredicate).distinctUntilChanged().subscribe(MultiPurposeInjector(view, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .also { it.autoDispose(VIEW_GROUP) }
            // The touch listener is set on the list, not the root view.
            view.setOnTouchListener(EmptyViewTouchListener(view))
        }
        // Through this child link, dispose(key) and dispose() here reach the binder's keyed
        // disposables.
        addChild(binder)
    }

    /** The list's subscription holds this view, so it ends with it; onViewCreated makes a new one. */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose(VIEW_GROUP)
    }

    /** The binder and what else this fragment holds are disposed with the fragment itself. */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun add(disposable: Disposable) {
        disposableGroup.addDisposable(disposable)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun Disposable.autoDispose(key: String?) {
        disposableGroup.putKeyedDisposable(this, key)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    override fun dispose() {
        // Passing a null key is how this fragment disposes the whole group rather than one key.
        disposableGroup.dispose(null)
    }

    private companion object {
        /**
         * The subscription is stored under this key and onDestroyView disposes it, so both sites
         * must use the same string.
         */
        const val VIEW_GROUP = "view"
    }
}
