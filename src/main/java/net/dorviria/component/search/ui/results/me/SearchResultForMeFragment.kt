/*
 * Shows the result list in a fragment whose injected SearchResultDisposables supplies the adapter.
 * The injected object joins the fragment's disposable group in onCreate, and the group is disposed
 * in onDestroy. The adapter is attached in onViewCreated and detached in onDestroyView, so the
 * view can be recreated while the binder lives on.
 */
package net.dorviria.component.search.ui.results.me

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
import searchresult.SearchResultDisposables

class SearchResultForMeFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var binder: SearchResultDisposables

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binder is already set here because DaggerFragment injects in onAttach, which runs before
        // onCreate.
        addChild(binder)
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes away keeps the long-lived adapter from
        // holding on to the destroyed RecyclerView.
        view?.findViewById<RecyclerViewEmptySupport>(R.id.persons)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assumes fragment_me contains both ids; if either is missing, this throws
        // NullPointerException.
        view.findViewById<RecyclerViewEmptySupport>(R.id.persons)!!.run {
            setEmptyView(view.findViewById<View>(R.id.empty_view_no_results)!!)
            adapter = binder.adapter
            setOnTouchListener(EmptyViewTouchListener(this))
        }
    }
}
