/*
 * Builds the publishing-policy editing screen from the binder's policyItems list, one view block
 * per entry in list order. An Empty entry adds a profile URL caution area that opens the online
 * card tab. An ItemList entry adds a titled group with one row per key, and a SingleItem entry
 * adds a standalone row. After all rows are bound, the binder is passed to addChild. The activity
 * also serves as the binder's action target, opening the main tab or the status editor for a
 * single item key.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.main.MainTab
import profile.policy.PolicyItemState
import profile.policy.ProfileItemKey
import app.profile.TalneNixSyncUseCase
import talnenix.TalneNixItemView
import talnenix.TalneNixSingleItemView
import app.cardimage.inflateView
import extensions.setActionBarTitleRes

class EditTalneNixItemsActivity :
    DaggerAppCompatActivity(),
    TalneNixListBinder.Actions,
    DisposableContainer by DisposableGroup(),
    TalneNixItemBinder.ItemAction {

    companion object

    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var loadPublishingPoliciesUseCase: TalneNixSyncUseCase
    @Inject lateinit var editTalneNixItemsBinder: TalneNixListBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_publishing_policy_items)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // Called before setupView, so the use case is started before any rows are built.
        loadPublishingPoliciesUseCase.subscribe()
        setupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun setupView() {
        val contentView = findViewById<View>(android.R.id.content)
        setActionBarTitleRes(supportActionBar, true, R.string.privacy_setting_title_navigation_bar)

        val groupContainer = contentView.findViewById<ViewGroup>(R.id.publishing_policy_groups)
        editTalneNixItemsBinder.policyItems.forEach { items ->
            when (items) {
                PolicyItemState.Empty -> {
                    // Inflated without attaching and added explicitly below, so the view joins the
                    // container only once.
                    val profileUrlView =
                        groupContainer.inflateView(R.layout.part_publishing_policy_profile_url, false)
                    val alertText = profileUrlView.findViewById<TextView>(R.id.alert_text)
                    val caution = groupContainer.context.getString(R.string.privacy_setting_profile_url_caution)
                    // The caution string holds markup, which is rendered as styled text with the
                    // legacy HTML mode.
                    alertText.text = Html.fromHtml(caution, Html.FROM_HTML_MODE_LEGACY)
                    profileUrlView.findViewById<View>(R.id.alert_area).setOnClickListener {
                        openOnlineCard()
                    }
                    groupContainer.addView(profileUrlView)
                }
                is PolicyItemState.ItemList -> {
                    val itemGroupView =
                        groupContainer.inflateView(R.layout.part_publishing_policy_group, false) as ViewGroup
                    // The group view is added before its rows, so the rows appear after its title.
                    groupContainer.addView(itemGroupView)
                    val groupBinder = editTalneNixItemsBinder.groupBinder
                    itemGroupView.findViewById<TextView>(R.id.publishing_policy_group_title).setText(items.titleResId)
                    items.itemKeys.forEach { itemKey ->
                        val itemView = TalneNixItemView(itemGroupView)
                        itemGroupView.addView(itemView.itemView)
                        // Rows inside a group are bound by the group binder's item binder, not the
                        // top-level one used for single items.
                        groupBinder.itemBinder.bind(itemView, itemKey)
                    }
                }
                is PolicyItemState.SingleItem -> {
                    val view = TalneNixSingleItemView(groupContainer)
                    groupContainer.addView(view.itemView)
                    editTalneNixItemsBinder.itemBinder.bind(view, items.itemKey)
                }
            }
        }
        // Runs after every block is built, so the binder is registered only once per setupView.
        addChild(editTalneNixItemsBinder)
    }

    override fun openOnlineCard() {
        val mainTabIntent = activityIntentResolver.mailFeature.newLoginIntent(MainTab.CytaTia())
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target in
        // the task instead of stacking a new copy over this screen.
        mainTabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainTabIntent)
    }

    override fun openEditTalneNixStatus(itemKey: ProfileItemKey) {
        // The receiving activity must read the item key under this same extra name.
        Intent(this, EditTalneNixStatusActivity::class.java)
            .putExtra("RECEIVE_KEY_ITEM_KEY", itemKey)
            .also { startActivity(it) }
    }
}
