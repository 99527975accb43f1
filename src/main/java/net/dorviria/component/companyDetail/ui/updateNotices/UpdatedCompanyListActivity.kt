/*
 * Shows a list of recently updated companies, closes itself when that list becomes empty, and
 * opens a company's detail screen when a row asks for it. The injected adapter fills the
 * RecyclerView and is registered through addChild with this activity's disposable group. A second
 * subscription, on the injected UpdateStateSource, finishes the activity and is also held by that
 * group. The group is disposed in onDestroy.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import app.company3.RecommendSource
import app.company3.UpdateStateSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import company.item.CompanyActions
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.internal.functions.Functions

class UpdatedCompanyListActivity : DaggerAppCompatActivity(), CompanyActions,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var updatedCompanyListStore: UpdateStateSource

    @Inject
    lateinit var updatedCompanyListAdapter: UpdatedCompanyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_updated_company_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.let { AppUiUtils.setActionBarTitleRes(it, true, R.string.company_recently_updated_title) }

        findViewById<RecyclerView>(R.id.company_list).run {
            adapter = updatedCompanyListAdapter
        }

        // Ties the adapter's own change subscription to this activity's group, so the dispose call
        // in onDestroy reaches it too.
        addChild(updatedCompanyListAdapter)

        // Close the screen once the list has become empty
        updatedCompanyListStore.observeChanges()
            .filter { updatedCompanyListStore.size == 0 }
            .subscribe({
                // The filter reads size when each change arrives, so only a change that leaves
                // zero items gets here; errors go to RxJava's default missing-error handler.
                finish()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the group after super.onDestroy, which releases the close-on-empty subscription
        // and everything added with addChild.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up arrow simply closes the screen.
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * These CompanyActions callbacks do nothing on this screen; only openCompanyPage acts.
     */
    override fun deleteCreateCompanyAccountItem() {
    }

    override fun openCompanyPage(companyId: CompanyId) {
        // The detail screen is told the visit came from RecommendSource.OTHERS.
        startActivity(CompanyDetailActivity.createIntent(this, companyId, RecommendSource.OTHERS))
    }

    override fun openCreateCompanyAccountPage(companyId: CompanyId) {
    }

    override fun openUpdatedCompanyList() {
    }

    companion object
}
