/*
 * Shows the news list in a RecyclerView, refreshes it each time the fragment resumes, and turns a
 * tapped news item into a screen to open. onCreateView attaches the adapter and registers it with
 * the fragment's disposable group, which onDestroyView then disposes. On every onResume, onVisible
 * handles a pending notification deep link, emits on a relay, fetches news and syncs service
 * messages. When an item is tapped, openDetail marks it read, logs an action for most detail
 * types, builds one Intent for the item's detail subtype and starts it. The lateinit fields must
 * be set before onCreateView runs, or reading them throws UninitializedPropertyAccessException.
 */
package net.dorviria.component.main.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.actionlog.ActionLogger
import app.actionlog.toJson
import app.birthdate3.BirthdateRegisterDialogSubmitter
import app.birthdate2.DisplayState
import app.cardimage.AppStartupHooks
import app.news.NewsItemOpenUseCase
import app.news.NewsRepository
import app.news.ServiceMessageSyncUseCase
import app.news2.NewsNotification
import airship.AirshipScreen as AirshipFeature
import enums.UserRelation
import app.company3.RecommendSource
import dagger.android.support.DaggerFragment
import fenrabex.RouteKind
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.main.MainTab
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.webView.SessionLink
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.news.ServiceMessageDetailActivity
import net.dorviria.ui.utils.SettingMultiSectionItemDecoration
import notifications.NotificationType
import onair4.ChannelType
import subscription.SubscriptionStatusSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import relay.BaseRelay

class NewsFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), NewsListViewHolder.ItemActions {

    /**
     * Serves as the list adapter and is also added as a child of the disposable group, so it is
     * released together with the view.
     */
    lateinit var newsListAdapter: NewsListAdapter

    /**
     * Its fetchDefault(true) runs on every resume, not only on the first one.
     */
    lateinit var loadNewsUseCase: NewsRepository

    /**
     * Called with the tapped item before any logging or navigation in openDetail.
     */
    lateinit var markNewsAsReadUseCase: NewsItemOpenUseCase

    /**
     * Subscribed again on every resume.
     */
    lateinit var loadServiceMessagesUseCase: ServiceMessageSyncUseCase

    lateinit var actionLogger: ActionLogger

    lateinit var activityIntentResolver: FeatureProvider

    lateinit var premiumStatusStore: SubscriptionStatusSource

    /**
     * Used only by the ReplaceUserInputCard branch, which sets the dialog state to NOT_DISPLAY
     * before navigating.
     */
    lateinit var birthdateRegisterDialogStateUseCase: BirthdateRegisterDialogSubmitter

    /**
     * Receives one Unit on each onVisible call, after the deep-link handling and before the news
     * fetch.
     */
    private val onVisibleRelay = BaseRelay.create<Unit>()

    /**
     * Asked to handle a deep link for the notification screen on every resume.
     */
    lateinit var airshipUtil: AppStartupHooks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(R.layout.fragment_news, container, false)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        v.findViewById<RecyclerViewEmptySupport>(R.id.news_list).apply {
            this.adapter = newsListAdapter
            // Registering the adapter here lets the dispose() call in onDestroyView reach it along
            // with every other child.
            this@NewsFragment.addChild(newsListAdapter)
            this.addItemDecoration(
              SettingMultiSectionItemDecoration(
                requireContext()
              )
            )
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes everything added through addChild, including the adapter registered in
        // onCreateView.
        dispose()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from any detail screen opened by openDetail
        // triggers a fresh load.
        onVisible()
    }

    /**
     * Order: deep link first, then the relay, then the news fetch, then the service-message sync.
     */
    private fun onVisible() {
        airshipUtil.handleDeepLink(AirshipFeature.NOTIFICATION)
        onVisibleRelay.accept(Unit)
        loadNewsUseCase.fetchDefault(true)
        loadServiceMessagesUseCase.subscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_news_toolbar, menu)
        // The toolbar menu is inflated before the superclass call, so the news settings action
        // sits in the menu passed on.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_news_config -> {
                // The settings dialog is added through the parent's fragment manager.
                parentFragmentManager.beginTransaction()
                  .add(NotificationSettingMenuDialogFragment(), "")
                  .commit()
                // Returning true marks the click as consumed, so no other handler sees it.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The second when is used as an expression with no else branch, so the compiler requires it to
     * cover every Detail subtype. Side effects in a branch, such as logging, run while the Intent
     * is built, before startActivity is called.
     */
    override fun openDetail(newsListItem: NewsNotification.Content) {
        markNewsAsReadUseCase.subscribe(newsListItem)
        val item = newsListItem
        val detail = item.detailInfo
        // Only ServiceMessageHolder details get this extra log. Every other type skips it, but all
        // types were already marked read.
        when (detail) {
            is NewsNotification.Detail.ServiceMessageHolder -> {
                val serviceMessageId = detail.serviceMessageId
                // Logs index 991000000 with a one-entry JSON object keyed by
                // PARAM_KEY_SERVICE_MESSAGE_ID and holding the id's value.
                actionLogger.logIndexed(
                  991000000,
                  mapOf(PARAM_KEY_SERVICE_MESSAGE_ID to serviceMessageId.value).toJson()
                )
            }
            else -> Unit
        }
        startActivity(when(detail) {
            is NewsNotification.Detail.LinkRequest -> {
                // LinkRequest and SingleLinked both open the person screen with the fixed relation
                // EIGHT_USER. PersonEvent, by contrast, passes the detail's own personKind.
                activityIntentResolver.paymentFeature.newPersonIntent(
                  detail.personId,
                  UserRelation.EIGHT_USER,
                )
            }
            is NewsNotification.Detail.SingleLinked -> {
                activityIntentResolver.paymentFeature.newPersonIntent(
                  detail.personId,
                  UserRelation.EIGHT_USER,
                )
            }
            is NewsNotification.Detail.MultiLinked -> {
                // Built from the mailFeature context with NotificationType.NONE as the message
                // kind.
                LinkedUsersActivity.createIntent(
                  activityIntentResolver.mailFeature.context,
                  newsId = detail.newsId, /* detail.newsId is not null */
                  firebaseMessageKind = NotificationType.NONE,
                )
            }
            is NewsNotification.Detail.Mention -> {
                // Mention, Liked, Commented, Shared and Updated all open the same post detail with
                // forHoiire set to false.
                activityIntentResolver.discoverFeature.newPostDetailIntent(
                  detail.postId,
                  forHoiire = false,
                )
            }
            is NewsNotification.Detail.Liked -> {
                activityIntentResolver.discoverFeature.newPostDetailIntent(
                  detail.postId,
                  forHoiire = false,
                )
            }
            is NewsNotification.Detail.Commented -> {
                activityIntentResolver.discoverFeature.newPostDetailIntent(
                  detail.postId,
                  forHoiire = false,
                )
            }
            is NewsNotification.Detail.RemindUpdate -> {
                // Passes the raw value of newsId, not the id object.
                CardUpdateRemindActivity.newIntent(
                  activityIntentResolver.qrScanFeature.context,
                  detail.newsId.rawValue, /* detail.newsId is not null */
                )
            }
            is NewsNotification.Detail.Shared -> {
                activityIntentResolver.discoverFeature.newPostDetailIntent(
                  detail.postId,
                  forHoiire = false,
                )
            }
            is NewsNotification.Detail.Updated -> {
                activityIntentResolver.discoverFeature.newPostDetailIntent(
                  detail.postId,
                  forHoiire = false,
                )
            }
            is NewsNotification.Detail.Company -> {
                activityIntentResolver.companyFeature.createCompanyDetailIntent(
                  detail.companyId,
                  RecommendSource.OTHERS,
                )
            }
            is NewsNotification.Detail.Announce -> {
                // The title comes from the list item itself and the body from its detail.
                ServiceMessageDetailActivity.newIntent(
                  activityIntentResolver.qrScanFeature.context,
                  item.title,
                  detail.body
                )
            }
            is NewsNotification.Detail.RequirementPublished -> {
                // Logged before the Intent is created, with route News and an apply-button footer.
                actionLogger.logIndex(200020004)
                activityIntentResolver.companyFeature.createFenraBexIntent(
                  detail.requirementUrl,
                  RouteKind.News,
                  FenraBexDetailFooterType.ApplyButton,
                )
            }
            is NewsNotification.Detail.EstimatedPublicGalriLia -> {
                // An explicit Intent with no extras, built from the meetingFeature context.
                Intent(activityIntentResolver.meetingFeature.context, MySkillViewActivity::class.java)
            }
            is NewsNotification.Detail.PersonEvent -> {
                activityIntentResolver.paymentFeature.newPersonIntent(
                  personId = detail.personId,
                  personKind = detail.personKind,
                )
            }
            is NewsNotification.Detail.EventAlert -> {
                // Unlike the other event branches, which log fixed ids, this one logs the action
                // id carried by the detail.
                actionLogger.logIndex(detail.actionId)
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.Default,
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.EventParticipation -> {
                actionLogger.logIndex(411001002)
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.ShowParticipants,
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.EventPublished -> {
                actionLogger.logIndex(411001004)
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.Default,
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.EventEnded -> {
                actionLogger.logIndex(411001005)
                // The tag name from the detail is passed into the ended-event view type.
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.ShowEventEnded(createdTagName = detail.createTagName),
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.EventDetailShowNowOnAirDialog -> {
                actionLogger.logIndex(411001007)
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.ShowNowOnAirEvent,
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.EventWatched -> {
                actionLogger.log(ActionId(value = 411001008))
                // The session link goes in under a literal string key, so the key has to match
                // exactly where it is read.
                Intent(requireActivity(), NewsDetailEventAttendedActivity::class.java)
                  .putExtra(
                    "EXTRA_KEY_SESSION_LINK",
                    SessionLink.NewsEventAttended(
                      onAirEventId = detail.onAirEventId,
                    )
                  )
            }
            is NewsNotification.Detail.EventWatchedForLinkedPerson -> {
                // Logs the same id as EventWatched, 411001008, but opens the event detail screen
                // instead of the attended screen.
                actionLogger.log(ActionId(value = 411001008))
                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                  onAirEventId = detail.onAirEventId,
                  viewType = EventDetailViewType.Default,
                  source = ChannelType.NewsChannel,
                )
            }
            is NewsNotification.Detail.DeepLink -> {
                // An implicit VIEW Intent, so the system chooses the handler from the parsed
                // deep-link URI.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(detail.deepLink)
                }
            }
            is NewsNotification.Detail.CompanyValviLia -> {
                // The notice id travels under a literal string key.
                Intent(requireActivity(), CompanyValviLiaActivity::class.java)
                  .putExtra("EXTRA_KEY_COMPANY_VISIT_NOTICE_ID", detail.companyValviLiaId)
            }
            is NewsNotification.Detail.ZalmeLor -> {
                // Logged before the detail screen Intent is built.
                actionLogger.log(ActionId(value = 411002012))
                // Detail.ZalmeLor carries no ZalmeLorNewsInfo fields, so the screen opens without the extra.
                Intent(requireActivity(), ZalmeLorNewsDetailActivity::class.java)
            }
            is NewsNotification.Detail.LinkedUserPost -> {
                // The post's raw id is sent as the update_id property alongside action 411005019.
                actionLogger.logWithProps(
                  ActionId(value = 411005019),
                  mapOf("update_id" to detail.postId.rawValue),
                )
                // Opens the login entry with the Feed tab focused on this post. CLEAR_TOP removes
                // any activities above an existing instance of the target in the task.
                activityIntentResolver.mailFeature.newLoginIntent(
                    mainTab = MainTab.Feed(detail.postId)
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            is NewsNotification.Detail.ProfileUpdateUserNewsPost -> {
                actionLogger.logWithProps(
                  ActionId(value = 411009023),
                  mapOf("update_id" to detail.postId.rawValue),
                )
                activityIntentResolver.mailFeature.newLoginIntent(
                  mainTab = MainTab.Feed(detail.postId)
                ).apply {
                  addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            is NewsNotification.Detail.ReplaceUserInputCard -> {
                // The birthdate dialog state is set to NOT_DISPLAY before the log and before the
                // My Page navigation are built.
                birthdateRegisterDialogStateUseCase
                    .subscribe(DisplayState.NOT_DISPLAY)
                actionLogger.logIndex(411007021)
                activityIntentResolver.mailFeature.newLoginIntent(
                    mainTab = MainTab.MyPage,
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            is NewsNotification.Detail.LinkedNewUsers -> {
                // Same navigation as LinkedUserPost, differing only in the logged action id
                // 411008022.
                actionLogger.logWithProps(
                  ActionId(value = 411008022),
                  mapOf("update_id" to detail.postId.rawValue),
                )
                activityIntentResolver.mailFeature.newLoginIntent(
                  mainTab = MainTab.Feed(detail.postId)
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        })
    }

    companion object {
        /**
         * The key under which openDetail logs a service message id in its JSON payload.
         */
        private const val PARAM_KEY_SERVICE_MESSAGE_ID = "service_message_id"
    }
}
