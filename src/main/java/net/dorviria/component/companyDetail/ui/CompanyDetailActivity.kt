/*
 * Shows one company's detail screen, with its ID and follow reason read from the launching intent.
 * Injected use cases are started from onCreate, and reactive streams drive the toolbar title, the
 * header view and the follow or unfollow toasts. Every subscription is passed to autoDispose and
 * released by dispose() in onDestroy. The interface callbacks that the list items invoke either
 * run a use case or start another screen. The hiring detail is launched for a result so that a
 * career-setting prompt can follow it.
 */
package net.dorviria.component.companyDetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import app.companydetail.AppBarFadeListener
import app.companydetail.ColleaguesActionListener
import app.companydetail.CompanyDetailPresenter as CompanyDetailBinder
import app.companydetail.CompanyHeaderMapper
import app.companydetail.CompanyHeaderViewBinder
import app.companydetail.CompanyDetailHandler
import app.companydetail.ExternalAppLauncher
import app.companydetail.FollowListener
import app.companydetail.HiringNavigator
import app.companydetail.IsCompanyHeaderPredicate
import app.companydetail.RelatedPersonsView
import app.company.subscriptions.ColleaguesHandler as ClearColleaguesUseCase
import app.company.subscriptions.HiringRequirementsHandler as ClearHiringRequirementsUseCase
import app.company.subscriptions.RequirementsHandler as LoadHiringRequirementsUseCase
import app.company3.RecommendSource as FollowCompanyReason
import companystatus.CompanyStatusStore
import app.company.timeline.CompanyTimelineSync as ReloadCompanyTimelineUseCase
import companyusecase.DeleteCompanyUpdateNoticesUseCase
import app.company2.FollowCompanyUseCase
import app.company2.CompanyEmployeesSyncer as LoadCompanyPersonsUseCase
import app.company2.LoadCompanyUseCase
import companyusecase.UnFollowCompanyUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import fenrabex.EventValueKind
import fenrabex.OwnerKind
import fenrabex.RouteKind
import app.company5.CompanyDisplayState
import navigation.ActivityIntentResolver
import enums.UserRelation
import h30.ScreenMarker
import app.util4.parseUri
import app.cardimage.ArrowColor
import intents.FeatureProvider
import app.cardimage.ShowToastRunnable
import uikit.ThemeColors
import app.cardimage.UrlOpener
import uikit.setUpHomeButton
import extensions.toStateSource
import util.isTerminated
import usecase.UseCase
import app.ui.aldanor.UserListItemBinder2
import userstatus.UserStatusStore

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.webView.WebViewLink

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * Disposal is delegated to a DisposableGroup, so autoDispose, addChild and dispose act on that one
 * shared group.
 */
class CompanyDetailActivity : DaggerAppCompatActivity(), ExternalAppLauncher, ColleaguesActionListener,
    UserListItemBinder2.UserTapListener, HiringNavigator, RelatedPersonsView, FollowListener,
    DisposableContainer by DisposableGroup(), ScreenMarker {

    @Inject
    lateinit var feature: FeatureProvider

    @Inject
    lateinit var userStatusStore: UserStatusStore

    @Inject
    lateinit var companyStatusStore: CompanyStatusStore

    /**
     * Supplies the app bar binder, the header binder and both list adapters used in onCreate.
     */
    @Inject
    lateinit var companyDetailBinder: CompanyDetailBinder

    @Inject
    lateinit var loadCompanyUseCase: LoadCompanyUseCase

    @Inject
    lateinit var loadHiringRequirementsUseCase: LoadHiringRequirementsUseCase

    @Inject
    lateinit var clearHiringRequirementsUseCase: ClearHiringRequirementsUseCase

    @Inject
    lateinit var loadCompanyPersonsUseCase: LoadCompanyPersonsUseCase

    @Inject
    lateinit var clearColleaguesUseCase: ClearColleaguesUseCase

    @Inject
    lateinit var followCompanyUseCase: FollowCompanyUseCase

    @Inject
    lateinit var unFollowCompanyUseCase: UnFollowCompanyUseCase

    @Inject
    lateinit var reloadCompanyTimelineUseCase: ReloadCompanyTimelineUseCase

    @Inject
    lateinit var deleteCompanyUpdateNoticesUseCase: DeleteCompanyUpdateNoticesUseCase

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * Read lazily on first access, so the intent must carry this extra, as createIntent puts it;
     * the !! throws if it is absent.
     */
    internal val companyId: CompanyId by lazy { intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!! }
    /**
     * The cast requires the extra to be a FollowCompanyReason, which createIntent guarantees.
     */
    internal val followCompanyReason: FollowCompanyReason by lazy {
        intent.getSerializableExtra(KEY_FOLLOW_COMPANY_REASON) as FollowCompanyReason
    }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleStartForResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_detail)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        val view = findViewById<View>(android.R.id.content)
        val actionBar = supportActionBar!!

        // Header: home button, app bar fading and toolbar title
        val headerBinder = companyDetailBinder.appBarBinder
        actionBar.setUpHomeButton(true)
        val backIcon = ResourcesCompat.getDrawable(view.resources, ArrowColor.WHITE.iconRes, null)!!
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
        val title = view.findViewById<TextView>(R.id.toolbar_title)
        val themeColors = ThemeColors(view.context)
        // The listener is called on every app bar offset change, and it is handed the back icon,
        // theme colors, action bar and title view it needs.
        appBar.addOnOffsetChangedListener(AppBarFadeListener(appBar, backIcon, themeColors, actionBar, title))
        with(headerBinder) {
            // Only header states that pass the predicate reach the title, cast to Contents and
            // mapped. distinctUntilChanged rewrites the title only when the mapped value actually
            // changes.
            companyDetailHeaderStore.observe()
                .filter(IsCompanyHeaderPredicate.INSTANCE)
                .cast(CompanyDisplayState.Contents::class.java)
                .map(CompanyHeaderMapper.INSTANCE)
                .distinctUntilChanged()
                .subscribe(CompanyDetailHandler(title, 0))
                .autoDispose()
        }

        val infoBinder = companyDetailBinder.headerBinder
        with(infoBinder) {
            // Receives every emission of the header store, unfiltered, and binds it to the root
            // view.
            companyDetailHeaderStore.observe()
                .subscribe(CompanyHeaderViewBinder(infoBinder, view))
                .autoDispose()
        }

        val list = view.findViewById<RecyclerView>(R.id.company_detail_list)
        // One list shows the detail items first and then the post items after them.
        list.adapter = ConcatAdapter(companyDetailBinder.companyDetailAdapter, companyDetailBinder.postItemsAdapter)
        addChild(companyDetailBinder)

        // Loads run only on first creation. After recreation from saved state, the account and
        // membership observers below are not subscribed again.
        if (null == savedInstanceState) {
            loadCompanyUseCase.subscribe(companyId)
            // distinctUntilChanged makes each change of the flag fire exactly once. For example,
            // hasAccount emitting true, true, false loads requirements once and then clears them
            // once.
            companyStatusStore.observe()
                .map { it.hasAccount }
                .distinctUntilChanged()
                .subscribe {
                    if (it) {
                        loadHiringRequirementsUseCase.subscribe(companyId)
                        // The timeline reload also depends on the integrated-career feature flag,
                        // and it only happens in the hasAccount true branch.
                        if (feature.config.hasIntegratedCareerFlag()) reloadCompanyTimelineUseCase.subscribe()
                    } else clearHiringRequirementsUseCase.subscribe(companyId)
                }
                .autoDispose()
            // Membership decides whether the colleague list is loaded or cleared for this company.
            companyStatusStore.observe()
                .map { it.isJoined }
                .distinctUntilChanged()
                .subscribe { if (it) loadCompanyPersonsUseCase.subscribe(companyId) else clearColleaguesUseCase.subscribe(companyId) }
                .autoDispose()
        }

        // Only terminal success events trigger the toast, so failures and in-progress events show
        // nothing. The success result is cast to String and inserted into the message.
        followCompanyUseCase.toStateSource()
            .filter { it.isTerminated() }
            .ofType(UseCase.UseCaseEvent.SuccessEvent::class.java)
            .subscribe {
                // Posting to the main looper puts the toast on the main thread, whatever thread
                // the event arrives on.
                Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(
                        this,
                        getString(R.string.common_action_follow_company_toast, it.result as String),
                        Toast.LENGTH_SHORT
                    )
                )
            }
            .autoDispose()

        unFollowCompanyUseCase.toStateSource()
            .filter { it.isTerminated() }
            .ofType(UseCase.UseCaseEvent.SuccessEvent::class.java)
            .subscribe {
                Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(
                        this,
                        getString(R.string.common_action_follow_company_remove_toast, it.result as String),
                        Toast.LENGTH_SHORT
                    )
                )
            }
            .autoDispose()

        // Unlike the loads above, this runs on every onCreate, including recreation.
        deleteCompanyUpdateNoticesUseCase.subscribe(companyId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered through autoDispose and addChild.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button closes this screen and reports the event as consumed.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The person screen receives both the tapped ID and its relation kind.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    override fun followCompany() {
        // Following requires an authorized account. Otherwise the unauthorized dialog is shown and
        // no use case runs.
        if (userStatusStore.value.accountStatus.isAuthorized()) {
            followCompanyUseCase.subscribe(companyId, followCompanyReason)
        } else {
            AlertDialogHelper.showUnauthorized(supportFragmentManager, null, "")
        }
    }

    override fun unFollowCompany() {
        // Uses the same authorization gate as followCompany and passes the same follow reason.
        if (userStatusStore.value.accountStatus.isAuthorized()) {
            unFollowCompanyUseCase.subscribe(companyId, followCompanyReason)
        } else {
            AlertDialogHelper.showUnauthorized(supportFragmentManager, null, "")
        }
    }

    override fun openHiringDetail(publishedUrl: String) {
        // This is the only navigation launched through startForResult, so its result reaches
        // handleStartForResult.
        startForResult.launch(
            activityIntentResolver.companyFeature.createFenraBexIntent(
                publishedUrl,
                RouteKind.CompanyTab,
                FenraBexDetailFooterType.ApplyButton
            )
        )
    }

    override fun openHiringList() {
        startActivity(activityIntentResolver.companyFeature.createHiringListIntent(companyId, OwnerKind.COMPANY, EventValueKind.NoValue, true))
    }

    override fun showAllColleagues() {
        val companyFeature = activityIntentResolver.companyFeature
        // Built from the company feature's context. The literal key has the same value as
        // KEY_COMPANY_ID.
        startActivity(Intent(companyFeature.context, ColleaguesActivity::class.java).putExtra("KEY_COMPANY_ID", companyId))
    }

    override fun showAllRelatedPersons() {
        // Passes the company ID under the same key that showAllColleagues uses.
        startActivity(Intent(this, RelatedPersonActivity::class.java).putExtra("KEY_COMPANY_ID", companyId))
    }

    override fun openWebSite(url: String) {
        // The raw URL string is parsed into a URI and wrapped as a non-session link.
        startActivity(activityIntentResolver.qrFeature.newWebViewIntent(WebViewLink.NonSessionUrl(url.parseUri())))
    }

    override fun openMapApp(address: String) {
        // Passes the application context, not this activity, together with the address.
        UrlOpener.openMap(applicationContext, address)
    }

    private fun handleStartForResult(activityResult: ActivityResult) {
        // Only RESULT_OK is handled. A missing extra defaults to false, so the prompt appears only
        // when the flag is explicitly true.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                if (activityResult.data!!.getBooleanExtra("RESULT_KEY_IS_SHOW_CAREER_INFO_PROMOTE", false)) {
                    PromoteCareerSettingDialogFragment().show(supportFragmentManager, "PROMOTE_CAREER_SETTING_DIALOG_FRAGMENT")
                }
            }
        }
    }

    /**
     * These keys are shared by createIntent and the lazy reads of companyId and
     * followCompanyReason, so both sides must change together.
     */
    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val KEY_FOLLOW_COMPANY_REASON = "KEY_FOLLOW_COMPANY_REASON"

        /**
         * [companyId]を持つ詳細画面を表示するインテントを作成する。
         */
        fun createIntent(context: Context, companyId: CompanyId, followCompanyReason: FollowCompanyReason): Intent =
            Intent(context, CompanyDetailActivity::class.java)
                .putExtra(KEY_COMPANY_ID, companyId)
                .putExtra(KEY_FOLLOW_COMPANY_REASON, followCompanyReason)
    }
}
