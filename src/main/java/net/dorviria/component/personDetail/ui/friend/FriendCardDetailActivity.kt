/*
 * Shows a friend card detail screen for the person whose id is passed in the launch intent. That
 * intent also says which notification, if any, opened the screen. On first creation it logs that
 * source, starts the person's loading and logging use cases and shows the memo fragment; on
 * recreation it only replays the saved backdrop state. The toolbar title, card list adapter, memo
 * backdrop bottom sheet and memo button are wired here, and their subscriptions and children are
 * grouped in the disposable group that onDestroy disposes. Use case events and fragment results
 * then drive finishing, toasts and tag deletion.
 */
package net.dorviria.component.personDetail.ui.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.actionlog.CardActionLogger
import actionlog2.ActionLogSubscriber
import app.backdrop.BackdropStateStore
import app.backdrop2.BackdropStateUseCase
import app.backdrop3.BackdropController
import app.cardimage.AppUiUtils
import app.chat.wiring.LoadPersonCompanyUseCase
import app.chat.wiring.PersonDetailLoader
import app.chat.wiring.SkillTaggingsSyncUseCase
import app.lookup.PersonRemovalUseCase
import app.person2.StringValueSource
import app.persondetail.PersonSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.scan.click.MemoFabBinder
import app.scan.click.MemoFabBinder.MemoActions
import app.scan.click.ToolbarBinder
import app.personDetail.cards.SkillTagRemover
import app.image2.PersonContactUpdateUseCase
import app.label.RemovePersonLabelUseCase
import app.solroria.usecase.DeleteSolroRiaAssignedPersonUseCase
import solroria.SolroRiaTab
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.android.support.DaggerAppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.dorviria.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import net.dorviria.domain.tag.TagId
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import net.dorviria.domain.firebase.FirebaseMessageKind
import person.detail.ui.PersonMenuActionsHolder
import person.detail.ui.ShowAllActionsHolder
import tag.ui.TaggedItemBinder
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.functions.Functions

class FriendCardDetailActivity
    : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    TaggedItemBinder.DeleteTagListener, MemoActions,
    PersonMenuActionsHolder.PersonMenuActions, ShowAllActionsHolder.ShowAllActions {
    // Finishes first, then, when the screen was opened from a notification (any kind but NONE),
    // starts the intent that the injected feature provider's qrScanFeature builds for
    // MainTab.CytaTia. Reading srcNotificationKind here forces it from the intent if onCreate has
    // not already done so.
    override fun finish() {
        super.finish()

        if (srcNotificationKind != FirebaseMessageKind.NONE) {
            startActivity(activityIntentResolver.qrScanFeature.createIntent(MainTab.CytaTia()))
        }
    }

    @Inject
    lateinit var friendCardDetailAdapter: FriendCardDetailAdapter

    @Inject
    lateinit var personDetailToolbarBinder: ToolbarBinder

    @Inject
    lateinit var personDetailMemoCountStore: PersonSource

    @Inject
    lateinit var personNameStore: StringValueSource

    @Inject
    lateinit var updateRecentAccessUseCase: PersonDetailLoader

    @Inject
    lateinit var loadFriendCardForPersonDetailUseCase: LoadPersonCompanyUseCase

    @Inject
    internal lateinit var getShareProfileStateUseCase: PersonRemovalUseCase

    @Inject
    lateinit var loadGalriLiaListUseCase: SkillTaggingsSyncUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var notificationActionLogger: CardActionLogger

    @Inject
    lateinit var deleteSolroRiaAssignedPersonUseCase: DeleteSolroRiaAssignedPersonUseCase

    @Inject
    lateinit var memoBackDropBinder: BackdropController

    @Inject
    lateinit var saveBackdropStateUseCase: BackdropStateUseCase

    @Inject
    lateinit var memoFloatingActionButtonBinder: MemoFabBinder

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var sendSecurityLogUseCase: ActionLogSubscriber

    @Inject
    lateinit var backdropStateStore: BackdropStateStore

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    // Read once from the launch intent on first use; checkNotNull throws IllegalStateException if
    // the extra is absent, so the activity must be started with an intent from createIntent.
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId: PersonId by lazy {
        checkNotNull(intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID))
    }

    // The cast to a non-null type throws when the extra is missing; createIntent always puts it.
    internal val srcNotificationKind: FirebaseMessageKind by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_KIND) as FirebaseMessageKind
    }

    // Null unless the intent carries the raw Long that createIntent stores only for
    // EVENT_ABOUT_PERSON; the value is wrapped back into ActionId here.
    internal val srcNotificationActionId by lazy {
        (intent.getSerializableExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let { ActionId(it) }
    }

    // Lazy so the view lookup happens only after setContentView; it is first used when the
    // backdrop binder is bound in onCreate.
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(findViewById(R.id.back_drop_content))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_detail)
        setSupportActionBar(findViewById(R.id.tool_bar))

        // This callback is always enabled, so every back press goes to the backdrop binder instead
        // of the default finish behaviour.
        onBackPressedDispatcher.addCallback(this) { memoBackDropBinder.handleBackPressed() }

        // Rebinds the toolbar title on every emitted name; errors are handed to RxJava's global
        // error handler rather than handled here.
        personNameStore.observe()
            .subscribe(
                { personDetailToolbarBinder.bindTitle(findViewById(android.R.id.content), it) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
            )
            .autoDispose()

        findViewById<ImageView>(R.id.action_bar_icon).apply {
            isVisible = true

            // Each tap commits a new menu fragment with an empty tag.
            setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .add(
                        FriendCardDetailMenuFragment(),
                        "",
                    )
                    .commit()
            }
        }

        memoBackDropBinder.bindBottomSheet(bottomSheetBehavior)
        addChild(memoBackDropBinder)

        AppUiUtils.configureActionBarWithTitle(supportActionBar, true, "")

        // Runs on every onCreate, recreation included. For EVENT_ABOUT_PERSON the non-null
        // assertion relies on createIntent having required an action id for that kind.
        when (srcNotificationKind) {
            FirebaseMessageKind.NONE -> {
                // NOP
            }
            FirebaseMessageKind.EVENT_ABOUT_PERSON -> {
                actionLogger.log(srcNotificationActionId!!)
            }
            else -> {
                notificationActionLogger.logActionForKind(srcNotificationKind)
            }
        }

        // Only on first creation: fragments are restored by the fragment manager after recreation,
        // so showing the memo fragment again would add a duplicate, and the loads and the security
        // log would repeat.
        if (savedInstanceState == null) {
            PersonDetailMemoFragment.show(supportFragmentManager)
            loadFriendCardForPersonDetailUseCase.subscribe(personId)
            updateRecentAccessUseCase.subscribe(personId)
            loadGalriLiaListUseCase.subscribeWithDefaults(personId)
            getShareProfileStateUseCase.subscribe(personId)
            sendSecurityLogUseCase.subscribe(ActionId(165010010), personId)
        } else {
            // A saved state missing from the bundle falls back to HIDDEN, and the state is pushed
            // back through the use case so the backdrop matches its pre-recreation position.
            val state = getBackdropState(savedInstanceState)
            saveBackdropStateUseCase.subscribe(state)
        }

        // The adapter is both attached to the list and registered as a child so it is disposed
        // together with the activity.
        findViewById<RecyclerView>(R.id.card_list).apply {
            adapter = friendCardDetailAdapter

            addChild(friendCardDetailAdapter)
        }

        memoFloatingActionButtonBinder.bindFab(findViewById(R.id.memo_button))
        addChild(memoFloatingActionButtonBinder)

        // Merges completion events from three use case types, observed on the main thread and
        // bound to this activity's lifecycle through toLiveData.
        toLiveData(
            this,
            Flowable.merge(
                    useCaseDispatcher.eventsOf(PersonContactUpdateUseCase::class),
                    useCaseDispatcher.eventsOf(SkillTagRemover::class),
                    useCaseDispatcher.eventsOf(RemovePersonLabelUseCase::class),
                ).observeOn(AndroidSchedulers.mainThread()).toObservable()
        ).subscribe(
            {
                // A contact update sends a security log and closes the screen, which may also open
                // the main screen through finish. Either tag removal kind shows the same toast,
                // posted to the main looper.
                when (it.useCase) {
                    is PersonContactUpdateUseCase -> {
                        sendSecurityLogUseCase.subscribe(ActionId(165010070), personId)
                        finish()
                    }

                    is SkillTagRemover, is RemovePersonLabelUseCase -> {
                        val text = getString(R.string.tag_removed)
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
        ).autoDispose()

        // タグ削除の結果を受け取る
        supportFragmentManager.setFragmentResultListener("TAG_DELETE_FRAGMENT_RESULT_KEY", this) { _, bundle ->
            val tagId = checkNotNull(bundle.getParcelable<SolroRiaId>("TAG_DELETE_FRAGMENT_RESULT_SHARED_TAG_ID_KEY"))

            // The request key and bundle key must match what the tag delete fragment sets; a
            // result without a SolroRiaId makes checkNotNull throw.
            deleteSolroRia(tagId)
        }

        // Opening the memo list from the type selector expands the backdrop, the same as
        // startMemoList.
        MemoTypeSelectFragment.registerOpenMemoListListener(this) {
            saveBackdropStateUseCase.subscribe(BackdropState.EXPANDED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes every subscription marked autoDispose and every registered child.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the current backdrop value under the key that getBackdropState reads on
        // recreation.
        setBackdropState(outState, backdropStateStore.value)
    }

    override fun onMenuClick(personId: PersonId) {
    }

    override fun deleteTagTagging(tagId: TagId) {
        // Logs the tap, then replaces the whole content view with the delete fragment for this
        // person and tag; its answer comes back through the fragment result listener set in
        // onCreate.
        actionLogger.logId(999020051)
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                TagDeleteFragment.newInstance(personId, tagId),
            )
            .commit()
    }

    // Shows the delayed progress dialog, runs the use case on the IO dispatcher, then, back on the
    // main thread, shows a toast and dismisses the dialog. For example, a failed result shows the
    // server error message, a successful one shows tag_removed.
    private fun deleteSolroRia(id: SolroRiaId) {
        lifecycleScope.launch {
            DelayedProgressDialog.show(supportFragmentManager)

            // The deletion runs on Dispatchers.IO. The progress dialog is shown first and dismissed only
            // after the result arrives.
            val deleteResult = withContext(kotlinx.coroutines.Dispatchers.IO) {
                deleteSolroRiaAssignedPersonUseCase(personId, id, SolroRiaTab.PROFILE, true)
            }

            // Toast and dismissal happen only while the lifecycle scope is still active, so
            // nothing touches the fragment manager once the activity is destroyed.
            if (isActive) {
                val displayMessageRes =
                    if (deleteResult.isFailure) R.string.v8_toast_error_server_error_string else R.string.tag_removed
                val text = getString(displayMessageRes)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@FriendCardDetailActivity, text, Toast.LENGTH_SHORT).show()
                }
                DelayedProgressDialog.dismiss(supportFragmentManager)
            }
        }
    }

    private fun getBackdropState(savedInstanceState: Bundle): BackdropState {
        // Returns HIDDEN when nothing was saved under the key.
        return savedInstanceState.getParcelable<BackdropState>(SAVE_KEY_BACKDROP_STATE) ?: BackdropState.HIDDEN
    }

    private fun setBackdropState(bundle: Bundle, state: BackdropState) {
        bundle.putParcelable(SAVE_KEY_BACKDROP_STATE, state)
    }

    override fun onShowAllClick() {
    }

    override fun startMemoTypeSelect() {
        MemoTypeSelectFragment.show(supportFragmentManager, false)
    }

    override fun startRalriNexList() {
    }

    override fun startMemoList() {
        // Expands the memo backdrop by pushing EXPANDED through the state use case.
        saveBackdropStateUseCase.subscribe(BackdropState.EXPANDED)
    }

    override fun startCreateRalriNex() {
    }

    companion object {
        /**
         * These keys are shared by createIntent and the lazy readers above; a key that differs
         * between them makes the lazy readers fail.
         */
        private const val RECEIVE_KEY_PERSON_ID: String = "RECEIVE_KEY_PERSON_ID"

        // 受け取り用
        private const val RECEIVE_KEY_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        private const val RECEIVE_KEY_NOTIFICATION_ACTION_ID = "RECEIVE_KEY_NOTIFICATION_ACTION_ID"

        // 状態保存用
        private const val SAVE_KEY_BACKDROP_STATE = "SAVE_KEY_BACKDROP_STATE"

        /**
         * Builds the launch intent and enforces that an action id goes with EVENT_ABOUT_PERSON and
         * only with it. For example, EVENT_ABOUT_PERSON with a null id fails requireNotNull, and
         * NONE with a non-null id fails require. Both throw IllegalArgumentException.
         */
        fun createIntent(context: Context, personId: PersonId, kind: FirebaseMessageKind, actionId: ActionId?): Intent {
            return Intent(context, FriendCardDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_PERSON_ID, personId)
                putExtra(RECEIVE_KEY_NOTIFICATION_KIND, kind)
                when (kind) {
                    FirebaseMessageKind.EVENT_ABOUT_PERSON -> {
                        requireNotNull(actionId)
                        // Only the raw value is stored, and srcNotificationActionId wraps it back
                        // into ActionId.
                        putExtra(RECEIVE_KEY_NOTIFICATION_ACTION_ID, actionId.value)
                    }
                    else -> {
                        require(actionId == null)
                    }
                }
            }
        }
    }
}
