/*
 * Shows one stamp package's stamps in a four-column grid and hands a stamp to a host Action when
 * the adapter asks for its preview. The package id comes from the arguments that newInstance sets.
 * The package holder is built lazily from that id and the injected factory's realm manager, so it
 * needs both arguments and injection in place. onCreate picks the Action before any view exists,
 * and onDestroyView disposes everything in the delegated DisposableGroup, including the adapter.
 */
package net.dorviria.component.chat.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.datasource.realm.entity.RealmStamp
import app.stamp.repository.StampRepository
import app.stamp.StampPackageHolder
import app.stamp.StampPackageItems
import app.stamp.StampRealmHolder
import usecase.UseCaseExecutor

/**
 * One DisposableGroup is created per fragment instance and serves as its DisposableContainer.
 */
class StampListFragment : DaggerFragment(), StampAdapter.StampPreviewListener, DisposableContainer by DisposableGroup() {

    @Inject lateinit var eightImageLoader: EightImageLoader
    @Inject lateinit var loadStampsUseCase: StampRepository
    @Inject lateinit var stampPackageStoreFactory: StampRealmHolder
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor

    private lateinit var action: Action

    private val stampPackageStore: StampPackageHolder by lazy { readStampPackageStore(this) }
    private val stampPackageId : String by lazy { readStampPackageId(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A target fragment that implements Action wins over the activity. If neither implements
        // it, creation fails with IllegalStateException.
        action = if (targetFragment is Action) {
            targetFragment as Action
        } else if (activity is Action) {
            activity as Action
        } else {
            throw IllegalStateException()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_stamp_list, container, false).apply {
            val root = this
            findViewById<RecyclerViewEmptySupport>(R.id.stamp_list).apply {
                // The loading view is shown while the list has no items, for example before the
                // stamps arrive.
                setEmptyView(root.findViewById(R.id.stamp_loading_view))
                // The first access here builds the lazy holder. The cast throws if the holder's
                // value is not StampPackageItems.
                val stampAdapter = StampAdapter(stampPackageStore.valueLazy.value as StampPackageItems, this@StampListFragment, eightImageLoader)
                addChild(stampAdapter)
                adapter = stampAdapter
                layoutManager = GridLayoutManager(activity, 4)
            }

            // Asks for the package's stamps each time the view is created.
            loadStampsUseCase.subscribe(stampPackageId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun showStampPreview(stamp: RealmStamp) {
        action.showStampPreview(stamp)
    }

    companion object {

        private const val KEY_STAMP_PACKAGE_ID = "KEY_STAMP_PACKAGE_ID"

        /** A page for the stamps of the package with [stampPackageId]. */
        fun newInstance(stampPackageId: String): StampListFragment = StampListFragment().apply {
            arguments = Bundle().apply { putString(KEY_STAMP_PACKAGE_ID, stampPackageId) }
        }

        /**
         * Fails when the fragment has no arguments or the id key is missing.
         */
        internal fun readStampPackageId(fragment: StampListFragment): String = fragment.requireArguments().getString(KEY_STAMP_PACKAGE_ID) ?: throw IllegalStateException("stampPackageId is null")

        internal fun readStampPackageStore(fragment: StampListFragment): StampPackageHolder
                = with (fragment) {
                    val factory = stampPackageStoreFactory
                    StampPackageHolder(stampPackageId, factory.realmManager)
                }
    }

    interface Action {
        fun showStampPreview(stamp: RealmStamp)
    }
}
