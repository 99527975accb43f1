/*
 * Shows search results for the "8" category in a RecyclerViewEmptySupport, using the adapter and
 * store taken from the injected binder. Two lifetimes are kept apart. The delegated group lives as
 * long as the fragment, gets the binder as a child in onCreate and is disposed in onDestroy.
 * viewDisposables holds the empty-query subscription and is disposed and replaced in
 * onDestroyView, so each new view subscribes again.
 */
package net.dorviria.component.search.ui.results.eight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cardimage.EmptyViewTouchListener
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import person.list.dummy.EmptyQueryPredicate
import person.list.dummy.SearchResultDisposables
import app.onair.eventshare.ListUpdateHandler

/**
 * 名刺（8）の検索結果を表示するフラグメント
 */
class SearchResultForEightFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var binder: SearchResultDisposables

    /**
     * A var so that onDestroyView can swap in a fresh group after disposing the old one.
     */
    private var viewDisposables = DisposableGroup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DaggerFragment injects during onAttach, so binder is set by the time it is added here.
        addChild(binder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_eight, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Acts on the delegated group, which has held the binder as a child since onCreate.
        dispose()
    }

    override fun onDestroyView() {
        viewDisposables.dispose()
        viewDisposables = DisposableGroup()
        // The adapter belongs to binder and outlives the view, so it is detached from the old
        // RecyclerView here.
        view?.findViewById<RecyclerViewEmptySupport>(R.id.eight_users)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binder.run {
            val list: RecyclerViewEmptySupport = view.findViewById(R.id.eight_users)
            list.apply {
                setEmptyText(R.string.search_result_screen_card_search_description)
                setEmptyImage(R.drawable.icon_search_empty)
                // this@run refers to the binder's adapter. A bare adapter inside apply would mean
                // the list's own property.
                adapter = this@run.adapter
                // With no item animator, list changes are drawn without change animations.
                itemAnimator = null
            }

            // The subscription belongs to viewDisposables, which is cleared when the view is
            // destroyed. Whether the query is empty reaches ListUpdateHandler.
            with(viewDisposables) {
                // distinctUntilChanged passes on only changes in the mapped value. Two non-empty
                // results in a row reach the handler as a single value.
                store.observe()
                        .map(EmptyQueryPredicate.instance).distinctUntilChanged()
                    .subscribe(ListUpdateHandler(list, 2))
                    .autoDispose()
            }
            list.setOnTouchListener(EmptyViewTouchListener(list))
        }
    }
}
