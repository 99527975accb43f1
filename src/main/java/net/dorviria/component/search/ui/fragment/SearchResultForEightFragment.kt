/*
 * Shows the Eight users search tab. The RecyclerView gets the injected binder's adapter, and the
 * binder's store updates are mapped, deduplicated and sent to a list updater for that view. This
 * subscription is kept in viewSubscription and disposed in onDestroyView, not left to autoDispose.
 * The delegated dispose() still runs in onDestroy for the children. When the view is rebuilt after
 * onDestroyView, onViewCreated makes a new subscription for the new RecyclerView, and the old one
 * no longer feeds the discarded view.
 */
package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import core.app.component.search.ui.binder.EightListUpdater
import core.app.component.search.ui.binder.EightUpdateMapper
import core.app.component.search.ui.binder.SearchResultForEightViewBinder
import core.app.extension.view.ViewHelper
import core.app.rx.util.dispose.AutoDisposable
import core.app.rx.util.dispose.AutoDisposeDelegate

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Fragment of Eight users tab.
 */
class SearchResultForEightFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    /* binder */
    @Inject
    lateinit var binder: SearchResultForEightViewBinder

    /* subscription bound to the current view */
    private var viewSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_eight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup RecyclerView.
        val recyclerView: RecyclerViewEmptySupport = view.findViewById(R.id.eight_users)
        recyclerView.emptyText = R.string.search_result_screen_card_search_description
        recyclerView.emptyImage = R.drawable.icon_search_empty
        recyclerView.adapter = binder.adapter

        // start binding; the subscription is disposed together with the view.
        with(binder) {
            // Overwritten on each onViewCreated. onDestroyView has disposed the previous
            // subscription before a new view can be created, so two live subscriptions never
            // overlap across views.
            viewSubscription = store.updates()
                    .map(EightUpdateMapper.INSTANCE)
                    .distinctUntilChanged()
                    .subscribe(EightListUpdater(recyclerView), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        }
        ViewHelper.setUpRecyclerView(recyclerView)

        // add binder as child.
        addChild(binder)
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView(), so no update reaches the RecyclerView while its
        // view is torn down. Nulling the field makes a later call pass through ?. and do nothing.
        viewSubscription?.dispose()
        viewSubscription = null
        super.onDestroyView()
    }

    /**
     * Disposal of the children waits for onDestroy, which comes after onDestroyView; the list
     * subscription lives once per view.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

}
