/*
 * Shows a card detail screen for the person whose PersonId arrives in the launching intent, and
 * routes that screen's callbacks to other screens or use cases. On first creation it starts the
 * loads for that person, shows the memo fragment and sends an action log. On every creation it
 * binds the list adapter, memo button and bottom-sheet backdrop, and registers them so dispose()
 * in onDestroy releases them along with the Rx subscriptions. Tag deletion is a round trip:
 * deleteTagTagging opens TagDeleteFragment, whose fragment result reaches deleteSolroRia. The card
 * menu is shown by onMenuClick and removed when the view model reports an order result.
 */
package net.dorviria.component.personDetail.ui.friend

import actionlog.ActionLogger
import app.actionlog.CardViewActionLog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.backdrop2.BackdropStateUseCase
import app.scan.click.MemoFabBinder
import app.scan.click.ToolbarBinder
import evdeno.menu.dialog.UpdateOrderResult
import usecase.teamcollectedcard.LoadSharedCollectedCardsUseCase
import person.detail.ui.PersonMenuActionsHolder
import person.detail.ui.ShowAllActionsHolder
import app.lookup.PersonContactsRefreshUseCase
import app.lookup.PersonRemovalUseCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import velvevio.collectWithLifecycle
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.backdrop3.BackdropController
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.backdrop.BackdropState
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import net.dorviria.domain.tag.TagId
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import app.person2.StringValueSource
import app.person2.UserRelation
import app.persondetail.CardDetailItem.TagListItem.TagType
import app.persondetail.PersonIdSource
import actionlog2.ActionLogSubscriber
import brarotec.LoadRalriNexListUseCase
import app.chat.wiring.PersonDetailUpdater
import app.solroria.usecase.DeleteSolroRiaAssignedPersonUseCase
import app.solroria.usecase.GetSharedTagsAssignedPersonUseCase
import solroria.SolroRiaTab
import tag.ui.TaggedItemBinder
import app.personDetail.cards.TagSectionBinder
import app.persondetail2.PersonDetailToggleHandler as TagShowAllRepository
import app.cardimage.AppUiUtils
import app.util4.Preconditions

/**
 * Every callback interface listed here is implemented by this activity, so the binders and holders
 * call back into it for navigation, tag editing and menu actions.
 */
class SharedFriendCardDetailActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    TagSectionBinder.TagActions,
    TaggedItemBinder.DeleteTagListener,
    MemoFabBinder.MemoActions,
    ShowAllActionsHolder.ShowAllActions,
    PersonMenuActionsHolder.PersonMenuActions {

    @Inject
    lateinit var sendSecurityLogUseCase: ActionLogSubscriber

    @Inject
    lateinit var personDetailToolbarBinder: ToolbarBinder

    @Inject
    lateinit var saveBackdropStateUseCase: BackdropStateUseCase

    @Inject
    lateinit var friendCardDetailAdapter: FriendCardDetailAdapter

    @Inject
    lateinit var mainCardPersonIdStore: PersonIdSource

    @Inject
    lateinit var loadConnectedColleaguesUseCase: PersonContactsRefreshUseCase

    @Inject
    lateinit var loadSharedCollectedCardsUseCase: LoadSharedCollectedCardsUseCase

    @Inject
    lateinit var getSharedProfileUseCase: PersonDetailUpdater

    @Inject
    lateinit var personNameStore: StringValueSource

    @Inject
    lateinit var getShareProfileStateUseCase: PersonRemovalUseCase

    @Inject
    lateinit var getSharedTagsAssignedPersonUseCase: GetSharedTagsAssignedPersonUseCase

    @Inject
    lateinit var deleteSolroRiaAssignedPersonUseCase: DeleteSolroRiaAssignedPersonUseCase

    @Inject
    lateinit var loadRalriNexListUseCase: LoadRalriNexListUseCase

    @Inject
    lateinit var tagShowAllRepository: TagShowAllRepository

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var memoBackDropBinder: BackdropController

    @Inject
    lateinit var memoFloatingActionButtonBinder: MemoFabBinder

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    internal lateinit var viewModelFactory: SharedEvdeNoMenuViewModel.Factory.AssistedFactory
    /**
     * The view model is built through the assisted factory with the intent's personId, so that id
     * is first read here when the view model is first accessed.
     */
    private val sharedEvdeNoMenuViewModel by viewModels<SharedEvdeNoMenuViewModel> {
        viewModelFactory.create(personId)
    }

    /**
     * The JvmName annotation fixes the JVM name of this internal getter to the given string
     * instead of the default mangled one.
     */
    @get:JvmName("getPersonId\$component_person_detail_eightRelease")
    internal val personId: PersonId by lazy {
        // The extra must be present; requireNonNullValue guards against a launch without
        // RECEIVE_KEY_PERSON_ID, and because of lazy that guard runs on first access, not at
        // construction.
        Preconditions.requireNonNullValue(intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID))
    }

    /**
     * This is read from the store at each call, so it can differ from personId; tag and RalriNex
     * navigation use this value, while the menu and the EvdeNo list use personId.
     */
    private val latestPersonId: PersonId
        get() = mainCardPersonIdStore.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_detail)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The toolbar title is rebound on each emitted name, for as long as the subscription
        // lives.
        personNameStore.observe().subscribe {
            personDetailToolbarBinder.bindTitle(findViewById(android.R.id.content), it)
        }.autoDispose()

        // This subscribes with no consumer; the subscription is kept only until dispose() runs.
        mainCardPersonIdStore
            .observe()
            .subscribe()
            .autoDispose()

        findViewById<ImageView>(R.id.action_bar_icon).visibility = View.GONE
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)

        // A null bundle means first creation, so a restored activity does not re-add the memo
        // fragment, reload the data or log the view again.
        if (savedInstanceState == null) {
            PersonDetailMemoFragment.show(supportFragmentManager)
            loadConnectedColleaguesUseCase.subscribe(personId)
            getSharedProfileUseCase.subscribe(personId)
            getShareProfileStateUseCase.subscribe(personId)
            lifecycleScope.launch { getSharedTagsAssignedPersonUseCase(personId, true) }
            lifecycleScope.launch { loadRalriNexListUseCase.execute(personId, true) }
            // A failed load shows a connection error dialog; a successful result is not used here.
            lifecycleScope.launch {
                val result = loadSharedCollectedCardsUseCase.load(personId)
                if (result.isFailure) {
                    AlertDialogFragment.Builder().run {
                        titleId = R.string.common_connection_error_title
                        messageId = R.string.my_eight_card_connection_error_dialog_body
                        positiveTextId = R.string.common_action_ok
                        build().show(supportFragmentManager, null)
                    }
                }
            }
            sendSecurityLogUseCase.subscribe(ActionId(165010010), personId)
        }

        // The adapter is added as a child so that the activity's dispose() also reaches it.
        findViewById<RecyclerView>(R.id.card_list).adapter = friendCardDetailAdapter
        addChild(friendCardDetailAdapter)

        val memoButton = findViewById<View>(R.id.memo_button)
        memoFloatingActionButtonBinder.bindFab(memoButton)
        addChild(memoFloatingActionButtonBinder)

        memoBackDropBinder.bindBottomSheet(
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.back_drop_content))
        )
        addChild(memoBackDropBinder)

        // While this callback is enabled, every back press goes to the backdrop binder, and the
        // dispatcher does not fall back to its default handling on its own.
        onBackPressedDispatcher.addCallback(this) {
            memoBackDropBinder.handleBackPressed()
        }

        // The key must match the one TagDeleteFragment uses for its result. The listener is bound
        // to this activity's lifecycle, and a result without a SolroRiaId fails the precondition
        // before any deletion starts.
        supportFragmentManager.setFragmentResultListener(
            "TAG_DELETE_FRAGMENT_RESULT_KEY", this
        ) { _: String, bundle: Bundle ->
            val id = Preconditions.requireNonNullValue(
                bundle.getParcelable<SolroRiaId>("TAG_DELETE_FRAGMENT_RESULT_SHARED_TAG_ID_KEY")
            )

            deleteSolroRia(id)
        }
        // Opening the memo list from the memo type picker saves the EXPANDED backdrop state
        // instead of starting a new screen.
        MemoTypeSelectFragment.registerOpenMemoListListener(this) {
            saveBackdropStateUseCase.subscribe(BackdropState.EXPANDED)
        }

        // Events are collected only while the activity is at least STARTED. A success and a
        // dismiss are both handled by removing the menu fragment, and other results are ignored.
        sharedEvdeNoMenuViewModel.events
            .onEach { event ->
                when (event) {
                    UpdateOrderResult.SUCCESS_UPDATE_ORDER,
                    UpdateOrderResult.DISMISS_UPDATE_ORDER,
                    -> {
                        supportFragmentManager.beginTransaction()
                            .apply {
                                // commit() sits inside let, so no transaction is committed when
                                // the menu fragment is not attached.
                                supportFragmentManager.findFragmentByTag("SharedEvdeNoMenuFragment")?.let {
                                    remove(
                                        it
                                    )
                                    commit()
                                }
                            }
                    }
                }
                Unit
            }
            .collectWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    /**
     * Disposal runs after super.onDestroy(), releasing every subscription and child registered in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The view model gets the id of the clicked card, but the menu fragment is shown for the
     * screen's own personId.
     */
    override fun onMenuClick(personId: PersonId) {
        sharedEvdeNoMenuViewModel.setTargetCardMenu(personId, true)
        SharedEvdeNoMenuFragment.show(supportFragmentManager, this.personId)
    }

    /**
     * The toolbar home button closes this screen; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The view is logged with the latest id from the store, but the list opens for the intent's
     * personId as a friend user.
     */
    override fun onShowAllClick() {
        val id = latestPersonId
        actionLogger.logEventObject(
            CardViewActionLog(id, CardViewActionLog.CardKind.FRIEND_CARD)
        )

        startActivity(EvdeNoListActivity.createIntent(this, personId, UserRelation.FRIEND_USER))
    }

    override fun startMemoTypeSelect() {
        // NOP
    }

    /**
     * Creation is started for latestPersonId, and the boolean flag is passed on unchanged.
     */
    override fun startCreateRalriNex() {
        startActivity(
            SelectRalriNexTemplateActivity.createIntent(this, latestPersonId, true)
        )
    }

    override fun startMemoList() {
        // NOP
    }

    override fun startRalriNexList() {
        startActivity(
            RalriNexListActivity.createIntent(this, latestPersonId, true)
        )
    }

    /**
     * Only SHARED tags can be edited here, by opening the flow feature for the current person;
     * MY_TAG and SKILL throw UnsupportedOperationException.
     */
    override fun editTagging(tagType: TagType) {
        when (tagType) {
            TagType.MY_TAG -> throw UnsupportedOperationException()
            TagType.SKILL -> throw UnsupportedOperationException()
            TagType.SHARED -> {
                startActivity(
                    activityIntentResolver.flowFeature.createIntent(ZensaZoTarget.Person(latestPersonId), true)
                )
            }
        }
    }

    /**
     * Only the SHARED section toggles its show-all state; the other two tag types throw.
     */
    override fun toggleShowAll(tagType: TagType) {
        when (tagType) {
            TagType.SKILL -> throw UnsupportedOperationException()
            TagType.SHARED -> tagShowAllRepository.toggle()
            TagType.MY_TAG -> throw UnsupportedOperationException()
        }
    }

    /**
     * The delete fragment replaces the whole content view, and its result comes back through the
     * listener registered in onCreate.
     */
    override fun deleteTagTagging(tagId: TagId) {
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, TagDeleteFragment.newInstance(latestPersonId, tagId))
            commit()
        }
    }

    /**
     * A progress dialog is shown and the deletion runs to completion under NonCancellable,
     * whatever happens to the screen.
     */
    private fun deleteSolroRia(id: SolroRiaId) {
        lifecycleScope.launch {
            DelayedProgressDialog.show(supportFragmentManager)

            // The deletion is not cancelled when the screen goes away
            val deleteTagResult = withContext(NonCancellable) {
                deleteSolroRiaAssignedPersonUseCase(latestPersonId, id, SolroRiaTab.PROFILE, true)
            }

            // If the scope was cancelled while the deletion ran, for example because the activity
            // was destroyed, the toast and the progress dismissal are skipped.
            if (isActive) {
                // A failed result picks the server error message; any other result picks the
                // tag-removed message.
                val message = when (deleteTagResult.isFailure) {
                    true -> R.string.v8_toast_error_server_error_string
                    else -> R.string.tag_removed
                }
                val text = getString(message)
                // The toast is posted to the main looper rather than shown directly.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@SharedFriendCardDetailActivity, text, Toast.LENGTH_SHORT).show()
                }
                DelayedProgressDialog.dismiss(supportFragmentManager)
            }
        }
    }

    companion object {
        /**
         * This extra key is read once by the lazy personId and must be set by whatever starts this
         * activity.
         */
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
    }
}
