/*
 * Shows the company tags attached to one post and opens a company's detail screen when a tag is
 * tapped. newIntent stores the post id's raw string under a private extra key. The activity reads
 * that id lazily, builds a PostShareList from it and the injected realm manager, and hands the
 * list to CompanyTagsAdapter. The lazy properties depend on the order of calls in onCreate:
 * injection happens inside super.onCreate, and the layout must be set before the list view is
 * looked up. Each tap goes to the action listener, which logs the tap and starts the intent built
 * by FeatureProvider.
 */
package net.dorviria.component.postDetail.v8.ui

import actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.company3.RecommendSource
import post.share.PostShareList
import post.share.RealmManagerHolder
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.setActionBarTitleRes
import extensions.stringExtra
import app.image4.EightImageLoader
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.postDetail.v8.ui.adapters.CompanyTagsAdapter
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.utils.DividerItemDecoration

class CompanyTagListActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    companion object {
        /**
         * newIntent writes this key and the postId property reads it, so both must use this
         * constant.
         */
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        @JvmStatic
        fun newIntent(context: Context, postId: PostId): Intent {
            return Intent(context, CompanyTagListActivity::class.java).apply {
                this.putExtra(RECEIVE_KEY_POST_ID, postId.rawValue)
            }
        }
    }
    /**
     * Read on first access, which is when companyTagsStore is built during onCreate.
     */
    private val postId: String by lazy { intent.stringExtra(RECEIVE_KEY_POST_ID) }
    /**
     * Only valid after setContentView in onCreate. An earlier access would find no view.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.company_tags_list) }
    /**
     * Lazy so the lateinit companyTagsStoreFactory is read only after DaggerAppCompatActivity has
     * injected it in super.onCreate. Earlier access would throw
     * UninitializedPropertyAccessException.
     */
    internal val companyTagsStore: PostShareList by lazy { PostShareList(postId, companyTagsStoreFactory.realmManager) }
    @Inject
    lateinit var imageLoader: EightImageLoader
    @Inject
    lateinit var companyTagsStoreFactory: RealmManagerHolder
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var actionLogger: ActionLogger
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_company_tags)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_company_tag_list_title)
        // action is declared further down but is initialized when the activity is constructed,
        // before onCreate, so it is set here. The adapter is passed to addChild on the same
        // container that onDestroy disposes.
        recyclerView.adapter = CompanyTagsAdapter(companyTagsStore, imageLoader, action).also { addChild(it) }
        recyclerView.addItemDecoration(DividerItemDecoration(this@CompanyTagListActivity))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the adapter's store subscription stays live until the
        // activity is fully torn down.
        dispose()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button closes this screen rather than navigating to a declared
            // parent.
            android.R.id.home ->  {
                finish()
                true
            }
            else              -> super.onOptionsItemSelected(item)
        }
    }
    private val action = object : CompanyTagsAdapter.OnCompanyTagClickListener {
        override fun onCompanyTagClicked(companyId: String) {
            actionLogger.logStringRes(R.string.action_log_activity_company_tag_list_tap_company_tag)
            // The tapped id is wrapped in CompanyId, and this screen always reports
            // RecommendSource.OTHERS as the source.
            startActivity(activityIntentResolver.companyFeature.createCompanyDetailIntent(CompanyId(companyId), RecommendSource.OTHERS))
        }
    }
}
