/*
 * Shows a list screen of exchanged cards for a company, with a toolbar whose home button closes
 * the screen. onCreate sets up the toolbar, tags the injected adapter with an action id, attaches
 * it to the RecyclerView, and then hands it to the delegated DisposableGroup, which onDestroy
 * disposes. Tapping a person starts that person's screen through an intent from the injected
 * FeatureProvider. The company id arrives as a parcelable intent extra and is read lazily.
 */
package net.dorviria.component.companyDetail.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.UserListItemBinder2.UserTapListener
import dagger.android.support.DaggerAppCompatActivity
import app.cardimage.setActionBarTitleRes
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

/**
 * 関連交換名刺一覧の画面。
 */
class RelatedPersonActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(), UserTapListener {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var adapter: CompanyDetailRelatedPersonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_related_persons)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.other_company_page_exchanged_cards_employee_retiree_page_list_title)

        findViewById<RecyclerView>(R.id.related_person_list)
            .apply {
                // The qualified this is required because, inside apply on the RecyclerView, a bare
                // adapter would refer to the RecyclerView's own adapter property.
                adapter = this@RelatedPersonActivity
                    .adapter
                    .apply {
                        // Because apply runs before the assignment, the action id is already set
                        // when the RecyclerView receives the adapter.
                        actionId = Options.ofNullable(ActionId(999021017))
                    }
            }

        // Passes the adapter to the delegated DisposableGroup, the same container that dispose()
        // is called on in onDestroy.
        addChild(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes this activity instead of navigating to a parent, which returns
        // the user to whichever screen launched it.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(
            activityIntentResolver
                .paymentFeature
                .newPersonIntent(personId, personKind)
        )
    }

    /**
     * Read from the launching intent under KEY_COMPANY_ID on first access, which is later than
     * onCreate, so a missing extra is noticed only when this property is first used.
     */
    internal val companyId: CompanyId by lazy {
        intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID).requireNonNullValue()
    }

    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
    }
}
