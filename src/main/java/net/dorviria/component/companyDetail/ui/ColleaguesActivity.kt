/*
 * Shows a company's colleagues in a list and opens a person's screen when one is tapped. The
 * injected adapter gets an action source, is attached to the RecyclerView and is registered as a
 * child of the activity's disposable group, which is disposed in onDestroy. The company id comes
 * from the launching intent.
 */
package net.dorviria.component.companyDetail.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.UserListItemBinder2
import dagger.android.support.DaggerAppCompatActivity
import app.cardimage.AppUiUtils
import intents.FeatureProvider
import javax.inject.Inject
import option.Options
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import json.requireNonNullValue
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class ColleaguesActivity : DaggerAppCompatActivity(), UserListItemBinder2.UserTapListener, DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var adapter: CompanyDetailColleaguesAdapter

    /**
     * Read on first access only; requireNonNullValue rejects an intent that lacks the extra.
     */
    internal val companyId: CompanyId by lazy {
        requireNonNullValue(intent.getParcelableExtra(KEY_COMPANY_ID))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_colleagues)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.my_company_page_eight_user_colleague_list)

        // Action id used as the source of events sent from the list
        adapter.eventSenderActionSource = Options.ofNullable(ActionId(999021003))
        findViewById<RecyclerView>(R.id.colleagues_list)
            .apply {
                // The qualified receiver is needed because inside apply a bare adapter would refer
                // to the RecyclerView's own property.
                adapter = this@ColleaguesActivity.adapter
            }

        addChild(adapter)
    }

    public override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow just closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called when a list row is tapped; the person id and relation are passed straight into the
     * intent for the person screen.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    companion object {
        /**
         * Extra key under which the launching intent must carry the company id.
         */
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
    }
}
