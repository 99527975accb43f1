/*
 * Wires the company connection section of a settings view. The list gets a
 * CompanyConnectionSettingAdapter over the store, a divider decoration and a linear layout. The
 * help icon calls the fragment's openCompanyConnectionHelp. As a DisposableContainer, the holder
 * forwards add, dispose and addChild to one private DisposableGroup. The adapter is registered as
 * a child of that group, so the owner controls its lifetime through this holder.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import connections.CompanyConnectionsStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import net.dorviria.common.util.SettingDividerItemDecoration
import io.reactivex.rxjava3.disposables.Disposable

class CompanyConnectionSettingViewHolder(
    view: View,
    companyConnectionsStore: CompanyConnectionsStore,
    adapterAction: CompanyConnectionSettingAdapter.ActionListener,
    private val presenterAction: CompanyConnectionSettingFragment
) : DisposableContainer {

    /**
     * The only store behind add, dispose and addChild; the adapter is registered here too.
     */
    private val childDisposables = DisposableGroup()

    init {
        view.findViewById<RecyclerView>(R.id.connection_list).apply {
            // The adapter is added as a child before it is attached to the list, so disposing this
            // holder's group reaches it.
            CompanyConnectionSettingAdapter(companyConnectionsStore, adapterAction).also {
                childDisposables.addChild(it)
            }.run { adapter = this }

            addItemDecoration(SettingDividerItemDecoration(view.context))
            layoutManager = LinearLayoutManager(view.context)
        }

        // The click forwards to the fragment passed in as presenterAction.
        view.findViewById<View>(R.id.connection_help_icon).setOnClickListener {
            presenterAction.openCompanyConnectionHelp()
        }
    }

    interface HelpListener {
        fun openCompanyConnectionHelp()
    }

    override fun add(disposable: Disposable, key: String?) {
        childDisposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        childDisposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        childDisposables.addChild(child)
    }
}
