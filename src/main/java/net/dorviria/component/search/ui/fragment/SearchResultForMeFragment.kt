/*
 * Shows the me search tab and switches its list among three empty-state views: no query, no
 * results and a premium promotion. Two binder streams, result updates and query updates, are each
 * mapped, seeded and deduplicated. combineLatest then joins them through MeStateCombiner, and each
 * combined state goes to MeEmptyViewUpdater with the list, each empty view and a list of all
 * three. The promotion view's link gets a click listener that holds the binder. The subscription
 * is registered with autoDispose, and the delegated dispose() runs in onDestroy.
 */
package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import core.app.component.search.ui.binder.MeEmptyViewUpdater
import core.app.component.search.ui.binder.MeQueryMapper
import core.app.component.search.ui.binder.MeResultMapper
import core.app.component.search.ui.binder.MeStateCombiner
import core.app.component.search.ui.binder.PromotionLinkClickListener
import core.app.component.search.ui.binder.SearchResultForMeViewBinder
import core.app.extension.view.ViewHelper
import core.app.rx.util.dispose.AutoDisposable
import core.app.rx.util.dispose.AutoDisposeDelegate

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Fragment of me tab.
 */
class SearchResultForMeFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    /* binder */
    @Inject
    lateinit var binder: SearchResultForMeViewBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup RecyclerView.
        val recyclerView: RecyclerViewEmptySupport = view.findViewById(R.id.persons)
        val emptyViewNoResults: View = view.findViewById(R.id.empty_view_no_results)
        val emptyViewNoQuery: View = view.findViewById(R.id.empty_view_no_query)
        val emptyViewPromotionCompanyPremium: View = view.findViewById(R.id.empty_view_company_premium_promotion)
        val emptyViews: List<View> = arrayOf(emptyViewNoResults, emptyViewNoQuery, emptyViewPromotionCompanyPremium).asList()
        // The no-query view is the starting empty view, before any combined state arrives.
        recyclerView.emptyView = emptyViewNoQuery
        recyclerView.adapter = binder.adapter
        emptyViewPromotionCompanyPremium.findViewById<View>(R.id.link).setOnClickListener(PromotionLinkClickListener(binder))

        // start binding; the subscription is disposed together with the binder.
        with(binder) {
            // combineLatest emits only once both sources have emitted. startWithItem gives each
            // source an immediate first value: true for results and the store's current query for
            // the query stream. So the updater runs as soon as this subscribes, and later it runs
            // on any change on either side, such as a new query while results are still true.
            Observable.combineLatest(
                    resultStore.updates().map(MeResultMapper.INSTANCE)
                            .startWithItem(true)
                            .distinctUntilChanged(),
                    queryStore.updates().map(MeQueryMapper.INSTANCE)
                            .startWithItem(queryStore.value.query)
                            .distinctUntilChanged(),
                    MeStateCombiner.INSTANCE)
                    .subscribe(MeEmptyViewUpdater(recyclerView, emptyViewNoQuery, emptyViewPromotionCompanyPremium, emptyViewNoResults, emptyViews), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    .autoDispose()
        }
        ViewHelper.setUpRecyclerView(recyclerView)

        // add binder as child.
        addChild(binder)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}
