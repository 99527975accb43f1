/*
 * Shows the home feed list with pull-to-refresh, a new-post notification button and a create-post
 * button, passing view events to the injected use cases. onCreate starts a refresh for the
 * optional pick-up post and registers binder; onCreateView attaches binder's adapter and ties the
 * spinner to refresh state; onViewCreated adds the scroll listener, the badge subscription and the
 * shared-event scroll. View-bound Rx subscriptions live in viewDisposables, cleared in
 * onDestroyView, while the delegated group is disposed in onDestroy.
 */
package net.dorviria.component.main.ui.main.home

import actionlog.ActionLogger
import airship.AirshipScreen
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.badge.HomeBadgeStateSource as HomeBadgePresentationStore
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.feed.action.PostFeedRefresher as ReloadFeedPostsUseCase
import app.home.FeedNavigator as HomeFeedActions
import app.cardimage.toStateSource
import app.home.HomeRefreshDelegate
import app.home.RefreshStopConsumer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.util.VerticalExactSmoothScrollLayoutManager
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity
import net.dorviria.component.following.ui.ManageFollowingUsersActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.post.PostId
import intents.FeatureProvider as IntentResolver
import app.startup.UnreadBadgeCountUseCase as GetUnreadBadgeCountsUseCase
import usecase.DeleteHasNewPostFlagUseCase
import usecase.HomeRefreshUseCase
import util.AirshipUtil
import util.setVisibleOrGone
import app.realm.toFlowable

class HomeFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), HomeFeedActions {

    lateinit var airshipUtil: AirshipUtil
    lateinit var binder: HomeRefreshDelegate
    lateinit var activityIntentResolver: IntentResolver
    lateinit var intentResolver: IntentResolver
    lateinit var homeRefreshUseCase: HomeRefreshUseCase
    lateinit var deleteHasNewPostFlagUseCase: DeleteHasNewPostFlagUseCase
    lateinit var homeBadgeStore: HomeBadgePresentationStore
    lateinit var getUnreadBadgeCountsUseCase: GetUnreadBadgeCountsUseCase
    lateinit var actionLogger: ActionLogger
    lateinit var reloadFeedPostsUseCase: ReloadFeedPostsUseCase
    private val sharedViewModel: FeedViewModel by activityViewModels()
    private val viewDisposables = CompositeDisposable()

    /**
     * Read on first use in onCreate; requireArguments throws when the fragment has no arguments
     * bundle, and the id is null when the key is absent.
     */
    private val pickUpPostId by lazy { requireArguments().getParcelable<PostId>(ARG_PICK_UP_POST_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment creation, including re-creation, with the pick-up id or null.
        homeRefreshUseCase(pickUpPostId)
        addChild(binder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false).also { view ->
            val binder = binder
            val homeListView = view.findViewById<RecyclerView>(R.id.home_list)
            homeListView.adapter = binder.homeItemsAdapter
            homeListView.layoutManager = VerticalExactSmoothScrollLayoutManager(homeListView.context)

            val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            with(binder) {
                // The spinner stops when a refresh succeeds or fails, wherever it was started.
                homeRefreshUseCase.toStateSource()
                    .subscribe(RefreshStopConsumer(swipeRefreshLayout))
                    .let { viewDisposables.add(it) }
            }
            // A manual pull refreshes through binder's use case with no pick-up post.
            swipeRefreshLayout.setOnRefreshListener { binder.homeRefreshUseCase(null) }
            view.findViewById<View>(R.id.create_post_button).setOnClickListener { createPost() }
        }

    /**
     * clear, not dispose, keeps the composite usable when the view is created again.
     */
    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Runs on every resume, so logging, unread badge counts and screen tracking repeat each time
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        actionLogger.logId(999002123)
        getUnreadBadgeCountsUseCase()
        airshipUtil.trackScreen(AirshipScreen.FEED.rawValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<RecyclerView>(R.id.home_list)).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // スクロールされたら最新の新着フィードがあるフラグを落とす
                if (dy > 0) deleteHasNewPostFlagUseCase()
            }
        })

        initNewFeedNotification(view)
        // Collected only while the view is at least STARTED; the shared flow has no replay, so
        // events emitted while it is not collecting never arrive here.
        sharedViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // 共有イベントを受け取ったらリストの先頭へスクロールする
                scrollToTop(false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initNewFeedNotification(view: View) {
        val button = view.findViewById<View>(R.id.new_feed_notification_button)

        homeBadgeStore.observe()
            .map { it.hasNewFeedPost }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on every badge emission, true or false, so the feed reloads whenever a flag
                // value arrives, not only when new posts appear.
                button.setVisibleOrGone(it)
                reloadFeedPostsUseCase()
            }
            .let { viewDisposables.add(it) }

        // Scrolls smoothly to position 1 rather than 0, then clears the flag; if the store then
        // emits false, the subscription above hides the button.
        button.setOnClickListener {
            actionLogger.log(ActionId(900000000))

            scrollToTop(true)

            // 最新の新着フィードがあるフラグを落とす
            deleteHasNewPostFlagUseCase()
        }
    }

    /**
     * Both cases animate through smoothScrollToPosition, handled by the layout manager set in
     * onCreateView.
     */
    private fun scrollToTop(smooth: Boolean) {
        // smooth が true の場合は最初のフィード項目、false の場合はリストの先頭へスクロールする
        requireView().findViewById<RecyclerView>(R.id.home_list).smoothScrollToPosition(if (smooth) 1 else 0)
    }

    /**
     * Builds an explicit intent from the context of activityIntentResolver.mailFeature, as the
     * company list does too.
     */
    override fun openFeedFollowingPersonList() {
        actionLogger.logId(999002003)
        val following = activityIntentResolver.mailFeature
        startActivity(Intent(following.context, ManageFollowingUsersActivity::class.java))
    }

    override fun openFeedFollowingCompanyList() {
        actionLogger.logId(999002004)
        val following = activityIntentResolver.mailFeature
        startActivity(Intent(following.context, ManageFollowingCompaniesActivity::class.java))
    }

    /**
     * Also bound to the create-post button in onCreateView; the token is saved before the log call
     * and the activity start.
     */
    override fun createPost() {
        airshipUtil.saveToken("post_intent")
        actionLogger.logId(999002005)
        startActivity(activityIntentResolver.createPostFeature.createIntent())
    }

    companion object {
        /**
         * Key under which callers put the optional PostId in the arguments bundle read by
         * pickUpPostId.
         */
        internal const val ARG_PICK_UP_POST_ID = "ARG_PICK_UP_POST_ID"
        private const val FIRST_FEED_ITEM_POSITION = 1
    }
}
