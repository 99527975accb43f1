/*
 * Shows a published hiring requirement that is loaded from the URL in the launch intent, and
 * handles applying to it, replying to it and sharing it. onCreate starts the load use case and
 * subscribes the binder's requirement store to fill the layout. Use case results are combined with
 * a resume signal, so their dialogs and logs only happen while the screen is resumed. Actions
 * raised by the binder come back through the FenraBexAction methods. The dialog callbacks then
 * either finish the screen or start the entry use case. finish always returns RESULT_OK with an
 * Intent that collects the reply kind and the career-promote flag during the screen's life.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.company.subscriptions.ReactionHandler
import app.person2.PersonIdSource
import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils
import extensions.stringExtra
import util.UseCaseStreams
import util.isTerminated
import app.actionlog.ActionLogger
import app.actionlog.requirementPropsJson
import actionlog2.FenraBexActionLogSaver
import app.myprofile2.ProfileStreamSource
import app.chat.models.InterestResponse
import app.company3.RecommendSource
import app.feed.post2.CreatePostHintType
import app.career.promote.PromoteCareerSettingDialogStateStore
import enums.UserRelation
import intents.FeatureProvider
import fenrabex.FenraBexActionLog
import fenrabex.ActionKind
import fenrabex.RouteKind as FenraBexDetailRouteKind
import fenrabex.FenraBexStore
import option.NoneOption
import option.SomeOption
import prompt.PromptAction as HiringReactionType
import linkify.LinkPatterns
import usecase.UseCase
import usecase.ProgressType
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import net.dorviria.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Subscriptions registered with autoDispose go into the delegated DisposableGroup and are released
 * together by dispose() in onDestroy.
 */
class FenraBexActivity : DaggerAppCompatActivity(),
    FenraBexDetailView.FenraBexAction,
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {
    /**
     * Read lazily from the extra written by newIntent, so it is first resolved after the intent is
     * available in onCreate.
     */
    internal val publishedUrl: String by lazy {
        intent.stringExtra(KEY_URL)
    }

    /**
     * An intent without this extra gets the apply-button footer.
     */
    internal val fenraBexDetailFooterType: FenraBexDetailFooterType by lazy {
        intent.getParcelableExtra<FenraBexDetailFooterType>(KEY_FOOTER_TYPE)
            ?: FenraBexDetailFooterType.ApplyButton
    }

    @Inject lateinit var store: FenraBexStore
    @Inject lateinit var binder: FenraBexDetailView

    @Inject lateinit var loadFenraBexWithUrlUseCase: LoadFenraBexWithUrlUseCase
    @Inject lateinit var sendFenraBexActionLogUseCase: FenraBexActionLogSaver
    @Inject lateinit var entryFenraBexUseCase: EntryFenraBexUseCase
    @Inject lateinit var airshipUtil: AppStartupHooks
    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject lateinit var myPersonIdStore: PersonIdSource
    @Inject lateinit var myProfileLocalRepositoryReader: ProfileStreamSource
    @Inject lateinit var fenraBexReactionUseCase: ReactionHandler
    @Inject lateinit var promoteCareerSettingDialogStateStore: PromoteCareerSettingDialogStateStore

    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Emits once per onResume and gates the use case event streams in onCreate; it holds no value,
     * so nothing passes until the first resume after subscription.
     */
    private val resumeSubject: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Written from the IO dispatcher by the store flow in onCreate and read in finish to build the
     * result.
     */
    private var isShowCareerInfoPromote: Boolean = false

    /**
     * Collects result extras (reply kind, promote flag) across calls; finish sends whatever has
     * been put here so far.
     */
    private val activityResultData = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hiring_requirement)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.job_requirement_page_title)

        // Starts loading by URL; the outcome reaches this screen both through
        // binder.requirementStore and through the event stream combined further down.
        loadFenraBexWithUrlUseCase.subscribeWithProgress(PublishedRequirementUrl(publishedUrl), ProgressType.ALL)

        val rootView = findViewById<View>(android.R.id.content)
        val footerType = fenraBexDetailFooterType
        val requirementStore = binder.requirementStore
        // Empty store values are skipped, so the layout is only bound once a requirement is
        // present, and again on every later value.
        val contentDisposable = requirementStore.observe()
            .filter { it.getOrNull() != null }
            .map { it.getOrThrow() }
            .subscribe { binder.bindRequirement(rootView, it) }
        // Inside with(binder) the binder is the receiver for autoDispose, so this subscription is
        // tied to the binder, which is added as a child of this activity below.
        with(binder) { contentDisposable.autoDispose() }
        // Picks which footer area to reveal; with None both areas keep their layout visibility,
        // and only ReplyButton wires the interest and decline buttons to the binder.
        when (footerType) {
            FenraBexDetailFooterType.None -> Unit
            FenraBexDetailFooterType.ApplyButton ->
                rootView.findViewById<View>(R.id.contact_area).visibility = View.VISIBLE
            is FenraBexDetailFooterType.ReplyButton -> {
                rootView.findViewById<View>(R.id.create_message_with_template_area).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.interested_in_button).setOnClickListener { binder.onInterestedInClicked() }
                rootView.findViewById<View>(R.id.decline_button).setOnClickListener { binder.onDeclineClicked() }
            }
        }
        // distinctUntilChanged drops a repeated equal value, so related employees are not rebound
        // when the store re-emits the same requirement.
        val relatedEmployeesDisposable = requirementStore.observe()
            .distinctUntilChanged()
            .filter { it.getOrNull() != null }
            .subscribe { binder.bindRelatedEmployees(rootView, it) }
        with(binder) { relatedEmployeesDisposable.autoDispose() }

        // Makes URLs inside the free-text fields tappable; Linkify runs on whatever text the views
        // hold at this point.
        listOf(
            rootView.findViewById<View>(R.id.hiring_requirement_entrance_job_description)
                .findViewById<TextView>(R.id.part_hiring_requirement_text_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_entrance_experience)
                .findViewById<TextView>(R.id.part_hiring_requirement_text_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_entrance_personality)
                .findViewById<TextView>(R.id.part_hiring_requirement_text_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_income)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_employment_type)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_location)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_work_hours)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_labor_conditions)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.hiring_requirement_job_description_vacation)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text),
            rootView.findViewById<View>(R.id.process_of_selection)
                .findViewById<TextView>(R.id.part_hiring_requirement_text_item_text)
        ).forEach { Linkify.addLinks(it, LinkPatterns.URL_PATTERN, "") }

        val relatedEmployeesList = rootView.findViewById<RecyclerView>(R.id.related_employees_list)
        relatedEmployeesList.adapter = binder.relatedEmployeesAdapter
        relatedEmployeesList.addItemDecoration(RelatedEmployeesItemDecoration())

        // Subscribes to the store without a consumer; the subscription is released with the
        // activity's disposables.
        store.observe().subscribe().autoDispose()
        addChild(binder)

        // Use case events are only handled while the screen is resumed
        Observable.combineLatest(
            UseCaseStreams.events(loadFenraBexWithUrlUseCase)
                .filter { it.isTerminated() }
                .toObservable(),
            resumeSubject.hide(),
            BiFunction { t1: UseCase.UseCaseEvent, _: Unit -> t1 }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .share()
            .subscribe { event ->
                when (event) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> sendFenraBexActionLog(
                        (event.result as LoadFenraBexWithUrlUseCase.Result).fenraBexId
                    )
                    is UseCase.UseCaseEvent.ErrorEvent -> {
                        // The event is marked silent and this screen shows its own unavailable
                        // dialog, which finishes the activity when clicked or cancelled.
                        event.silent = true
                        showUnusableDialog()
                    }
                    is UseCase.UseCaseEvent.ExecutedEvent, is UseCase.UseCaseEvent.CanceledEvent -> Unit
                }
            }
            .autoDispose()

        // Same resume gating as above, but distinctUntilChanged compares by reference. A later
        // resume that re-pairs the same event object is dropped, so the completion or closed
        // dialog appears once per entry result.
        Observable.combineLatest(
            UseCaseStreams.events(entryFenraBexUseCase)
                .filter { it.isTerminated() }
                .toObservable(),
            resumeSubject,
            BiFunction { t1: UseCase.UseCaseEvent, _: Unit -> t1 }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .distinctUntilChanged { previous, current -> previous === current }
            .subscribe { event ->
                when (event) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                        // An empty company name is used if the store holds no requirement when the
                        // success arrives.
                        val companyName = store.value.getOrNull()?.companyName.orEmpty()
                        showEntryCompletedDialog(companyName)
                    }
                    is UseCase.UseCaseEvent.ErrorEvent -> {
                        // Only the closed-requirement error is taken over here; other entry errors
                        // are left unmarked.
                        if (event.throwable is EntryFenraBexUseCase.ClosedFenraBexError) {
                            event.silent = true
                            showClosedFenraBexErrorDialog()
                        }
                    }
                    is UseCase.UseCaseEvent.ExecutedEvent, is UseCase.UseCaseEvent.CanceledEvent -> Unit
                }
            }
            .autoDispose()

        // Recomputes the promote flag on every store value. It is true only when the stored
        // dialog-state flag is true and the requirement's company differs from the user's own. For
        // example, flag true with company A against own company B gives true, and A against A
        // gives false.
        store.observe().asFlow().onEach {
            withContext(Dispatchers.IO) {
                val companyId = it.getOrNull()?.companyId
                // runBlocking waits for the first emitted profile, on the IO dispatcher chosen
                // just above.
                val myCompanyId = runBlocking { myProfileLocalRepositoryReader.getStream().first().companyId.getOrNull() }
                isShowCareerInfoPromote = runBlocking { promoteCareerSettingDialogStateStore.promoteCareerSettingDialogStateLocalRepository.stream.first() } && companyId != myCompanyId
            }
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // Feeds the combineLatest gates in onCreate, releasing any pending or latest use case
        // event.
        resumeSubject.accept(Unit)
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    /**
     * Called for each successful load event passed by the resume gate; each call builds a Browse
     * log with a new random UUID.
     */
    private fun sendFenraBexActionLog(requirementId: FenraBexId) {
        // Requires the route-kind extra that newIntent writes; the non-null cast fails if the
        // extra is absent.
        val routeKind = intent.getSerializableExtra(KEY_ROUTE_KIND) as FenraBexDetailRouteKind
        val fenraBexActionLog = FenraBexActionLog(
            requirementId,
            routeKind,
            ActionKind.Browse,
            UUID.randomUUID().toString()
        )

        sendFenraBexActionLogUseCase.subscribe(fenraBexActionLog)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hiring_requirement_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_hiring_requirement_share -> {
                // The share item falls through to super after opening the share dialog, so its
                // result comes from the superclass.
                shareURL(publishedUrl)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // Every way out of the screen sets RESULT_OK. The promote flag is added here, and a reply
        // kind is included only if replyDecline or replyInterestedIn put it earlier.
        setResult(Activity.RESULT_OK, activityResultData.putExtra("RESULT_KEY_IS_SHOW_CAREER_INFO_PROMOTE", isShowCareerInfoPromote))
        super.finish()
        // Runs after super.finish, whichever path closed the screen.
        airshipUtil.saveToken("closed_hiring_requirement_detail_view")
    }

    override fun onDialogClicked(
        dialogKey: String?,
        params: Bundle?,
        which: Int,
        wasDialogShowing: Boolean
    ) {
        when (dialogKey) {
            // The unavailable-page alert closes the screen whether it is clicked or, below,
            // cancelled.
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT -> finish()
            DIALOG_KEY_ENTRY_CONFIRM -> {
                // Only the positive button starts an entry; any other button just dismisses the
                // dialog.
                if (which != DialogInterface.BUTTON_POSITIVE) return
                // The confirm dialog is only shown from applyConfirm when the store holds a requirement.
                // getOrThrow relies on that still holding when the button is pressed.
                store.value.getOrThrow().let {
                    entryFenraBexUseCase.subscribeWithProgress(
                        it.companyId,
                        it.id,
                        ProgressType.DELAYED,
                        true
                    )
                }
            }
            // The share URL comes from the dialog params set in shareURL; without it nothing
            // happens.
            DIALOG_KEY_SHARE_SELECT -> {
                val url = params?.getString(DIALOG_PARAM_KEY_SHARE_URL) ?: return
                // which is the index into the share items array: 0 opens the app's own post
                // sharing, and 1 opens the system chooser.
                when (which) {
                    0 -> {
                        actionLogger.logId(200020005)
                        startActivity(activityIntentResolver.linkFeature.createShareIntent(url, CreatePostHintType.HIRING_REQUIREMENT))
                    }
                    1 -> {
                        actionLogger.logId(200020008)
                        ShareCompat.IntentBuilder.from(this)
                            .setChooserTitle(R.string.job_ad_details_share_on_title)
                            .setType("text/plain")
                            .setText(url)
                            .createChooserIntent()
                            .also { intent ->
                                intent.putExtra(
                                    Intent.EXTRA_EXCLUDE_COMPONENTS,
                                    arrayOf<Parcelable>(ComponentName(this, "net.dorviria.component.createPost.ui.CreatePostActivity"))
                                )
                                // The chooser excludes the app's own post screen, so option 1 only
                                // offers other targets.
                                startActivity(intent)
                            }
                    }
                }
            }
        }
    }

    override fun onDialogCancelled(dialogKey: String?, params: Bundle?) {
        when (dialogKey) {
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT -> finish()
        }
    }

    fun sendNegativeReaction(roomId: RoomId) {
        // Sends the NO_THANKS reaction for the given room, with progress shown for the whole call.
        fenraBexReactionUseCase.subscribeWithProgress(roomId, HiringReactionType.NO_THANKS, ProgressType.ALL, true)
    }

    override fun openPersonDetail(requirementId: FenraBexId, personId: PersonId, personKind: UserRelation) {
        // requireNotNull throws if the current user's person id is not yet available, so this
        // needs a signed-in user id in the store.
        actionLogger.logIdProperty(5030000010L, requirementPropsJson(requireNotNull(myPersonIdStore.value), requirementId, personId))

        startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    override fun openRelatedEmployeesList(requirementId: FenraBexId) {
        // Logged with a null person id, since the list is not tied to one person.
        actionLogger.logIdProperty(5030000020L, requirementPropsJson(requireNotNull(myPersonIdStore.value), requirementId, null))
        Intent(this, FenraBexRelatedEmployeesActivity::class.java)
            .putExtra("EXTRA_KEY_REQUIREMENT_ID", requirementId)
            .also {
                startActivity(it)
            }
    }

    override fun showCompanyPage(companyId: CompanyId) {
        startActivity(activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, RecommendSource.OTHERS))
    }

    override fun replyDecline() {
        // Records the decline reply for the caller to read from the result, then finishes, which
        // also adds the promote flag.
        activityResultData.putExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND", InterestResponse.Decline)
        finish()
    }

    override fun replyInterestedIn() {
        activityResultData.putExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND", InterestResponse.Interested)
        finish()
    }

    override fun applyConfirm() {
        // The confirm dialog is only shown once a requirement is loaded; with none, the apply
        // action does nothing.
        when (store.value) {
            is SomeOption -> showEntryConfirmDialog()
            NoneOption -> Unit
        }
    }

    override fun shareURL(url: String) {
        // The share URL travels in the dialog params, so onDialogClicked reads it back from the
        // dialog rather than from a field.
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.job_ad_details_share_on_title
                itemsId = R.array.job_ad_details_share_items
                setParams(
                    Bundle().apply {
                        putString(DIALOG_PARAM_KEY_SHARE_URL, url)
                    }
                )
            }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_SHARE_SELECT)
    }

    private fun showClosedFenraBexErrorDialog() {
        AlertDialogHelper.showTitleMessage(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.job_requirement_page_error_dialogue_message,
            ""
        )
    }

    /**
     * The message is filled in with the company name from the store.
     */
    private fun showEntryCompletedDialog(companyName: String) {
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.job_requirement_page_after_application_dialog_title
                message = getString(
                    R.string.job_requirement_page_after_application_dialog_text,
                    companyName
                )
                positiveTextId = R.string.v8_dialog_button_ok_string
            }
            .build()
            .show(supportFragmentManager, "")
    }

    /**
     * Its positive button leads to onDialogClicked, which starts the entry use case.
     */
    private fun showEntryConfirmDialog() {
        AlertDialogFragment.Builder()
            .apply {
                messageId = R.string.job_requirement_page_entry_confirm_dialog_title
                positiveTextId = R.string.job_requirement_page_entry_confirm_dialog_positive_button
                negativeTextId = R.string.job_requirement_page_entry_confirm_dialog_negative_button
            }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_ENTRY_CONFIRM)
    }

    /**
     * Passes the room and requirement ids as Parcelable arguments to the positive-reaction dialog.
     */
    fun showPositiveReactionDialog(roomId: RoomId, requirementId: FenraBexId) {
        val dialog = FenraBexPositiveReactionDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("ARG_KEY_ROOM_ID", roomId)
            putParcelable("ARG_KEY_REQUIREMENT_ID", requirementId)
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Shown with the unavailable-page key, so both clicking and cancelling it finish the activity.
     */
    private fun showUnusableDialog() {
        AlertDialogHelper.showTitleMessage(
            supportFragmentManager,
            null,
            R.string.job_requirement_unavailable_page_dialog_title,
            0,
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT
        )
    }
    companion object {
        /** The combiner of the resume-gated event streams: keeps the event, drops the resume signal. */
        @JvmStatic
        fun selectState(event: UseCase.UseCaseEvent, resumed: Unit): UseCase.UseCaseEvent = event

        /**
         * Writes the three extras read by publishedUrl, fenraBexDetailFooterType and
         * sendFenraBexActionLog; callers should use this so the route kind is always present.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            routeKind: FenraBexDetailRouteKind,
            fenraBexDetailFooterType: FenraBexDetailFooterType
        ): Intent {
            return Intent(context, FenraBexActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_ROUTE_KIND, routeKind)
                .putExtra(KEY_FOOTER_TYPE, fenraBexDetailFooterType)
        }

        private const val KEY_URL = "KEY_URL"
        private const val KEY_ROUTE_KIND = "KEY_ROUTE_KIND"
        private const val KEY_FOOTER_TYPE = "KEY_FOOTER_TYPE"

        /**
         * Dialog tags that onDialogClicked and onDialogCancelled switch on; a dialog shown under
         * any other tag gets no handling there.
         */
        private const val DIALOG_KEY_SHARE_SELECT = "DIALOG_KEY_SHARE_SELECT"
        private const val DIALOG_KEY_UNAVAILABLE_PAGE_ALERT = "DIALOG_KEY_UNAVAILABLE_PAGE_ALERT"
        private const val DIALOG_KEY_ENTRY_CONFIRM = "DIALOG_KEY_ENTRY_CONFIRM"

        /**
         * The params key for the URL, shared between shareURL and the DIALOG_KEY_SHARE_SELECT
         * branch of onDialogClicked.
         */
        private const val DIALOG_PARAM_KEY_SHARE_URL = "DIALOG_PARAM_KEY_SHARE_URL"
    }
}
