/*
 * Shows a search result tab as a list. It inflates the layout and gives the RecyclerView the
 * injected binder's adapter. It then maps the binder's store updates, drops repeats and sends the
 * rest to a list updater for that view. The subscription is registered with autoDispose and is not
 * torn down in onDestroyView. The fragment calls the delegated dispose() only in onDestroy, so one
 * subscription spans the fragment's life rather than one view's.
 */
package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import core.app.component.search.ui.binder.ColleaguesListUpdater
import core.app.component.search.ui.binder.ColleaguesUpdateMapper
import core.app.component.search.ui.binder.SearchResultForColleaguesViewBinder
import core.app.extension.view.ViewHelper
import core.app.rx.util.dispose.AutoDisposable
import core.app.rx.util.dispose.AutoDisposeDelegate

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Fragment of colleagues tab.
 */
class SearchResultForColleaguesFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    /* binder */
    @Inject
    lateinit var binder: SearchResultForColleaguesViewBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_colleagues, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup RecyclerView.
        val recyclerView: RecyclerViewEmptySupport = view.findViewById(R.id.shared_persons)
        // emptyText and emptyImage take resource ids here, a string id and a drawable id, not
        // resolved text or images.
        recyclerView.emptyText = R.string.search_result_screen_company_description
        recyclerView.emptyImage = R.drawable.icon_search_empty
        recyclerView.adapter = binder.adapter

        // start binding; the subscription is disposed together with the binder.
        with(binder) {
            // distinctUntilChanged compares each mapped value with the one before it, so the
            // updater runs only on a change: mapped values A, A, B reach it as A, B.
            store.updates()
                    .map(ColleaguesUpdateMapper.INSTANCE)
                    .distinctUntilChanged()
                    .subscribe(ColleaguesListUpdater(recyclerView), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    .autoDispose()
        }
        ViewHelper.setUpRecyclerView(recyclerView)

        // add binder as child.
        addChild(binder)
    }

    /**
     * dispose() runs after super.onDestroy(), so release of the registered subscription and
     * children follows the base fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}
