/*
 * Hosts the company connection list. onCreate starts loading the connections, and onCreateView
 * builds a CompanyConnectionSettingViewHolder over the inflated layout, handing it the store, a
 * selector launcher made from this fragment, and this fragment as the help listener. The holder is
 * added to the fragment's DisposableGroup, and onDestroyView disposes the group, which ties the
 * holder to the view's lifetime.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import android.content.Intent
import android.os.Bundle
import app.profile.ConnectionCountUseCase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import connections.CompanyConnectionsStore
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.SupportEntranceActivity

/**
 * Lists the user's company connections; a row opens its status selector and the help icon opens the
 * support screen.
 */
class CompanyConnectionSettingFragment : DaggerFragment(), CompanyConnectionSettingViewHolder.HelpListener,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var companyConnectionsStore: CompanyConnectionsStore

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /** Loads my company connections (GET /people/me/company/connections.json) into the list's store. */
    @Inject
    lateinit var connectionCountUseCase: ConnectionCountUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate instead of onCreateView, so the load runs once per fragment instance
        // and not again when only the view is rebuilt.
        connectionCountUseCase.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_company_connection_setting, container, false).also { view ->
            addChild(
                CompanyConnectionSettingViewHolder(
                    view,
                    companyConnectionsStore,
                    CompanyConnectionSettingSelectorLauncher(this, activityIntentResolver),
                    this
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun openCompanyConnectionHelp() {
        // Called back by the view holder, which receives this fragment as its HelpListener.
        startActivity(Intent(requireContext(), SupportEntranceActivity::class.java))
    }
}
