/*
 * Hosts a single chat room identified by the RoomId extra. It registers the message presenter and
 * the footer view as children, then loads or reloads the room and its messages depending on
 * whether an entity already exists and whether state is being restored. Room entity emissions flow
 * from roomStore through RoomTypeMapper and RoomPhotoUrlMapper into menuIconDrawable and
 * invalidateOptionsMenu. From there, onCreateOptionsMenu and onPrepareOptionsMenu build a
 * clickable toolbar icon. Navigation requested by the presenters funnels through the overridden
 * startActivity, which reroutes certain base-URL links to dedicated screens. Typed input is saved
 * on every pause, and the room's template, input and preview state is cleared on destroy.
 */
package net.dorviria.component.chat.ui.room

import actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.feed.binding.PostCallbackAdapter
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.chat.hiring.ChatRoomInputPreviewFactory
import app.chat.hiring.ChatRoomInputTextSender
import app.chat.hiring.HiringReplyTemplateSender
import app.chat.hiring.FenraBexPreviewFactory
import app.chat.hiring.UsedTemplateKindPreviewFactory
import chat.input.ChatInputStateProvider
import app.chat3.DeleteMessageAction
import app.chat3.FetchRoomCountAction
import app.chat3.LoadBackwardMessagesAction
import app.chat3.ReloadChatRoomAction
import app.chat3.SendChatMessageAction
import app.chat3.ChatMessageSender
import app.chat3.StampSendAction
import app.chat.hiring2.ChatFenraBexList
import chat.ChatTemplateStore
import app.chat.LoadChatRoomUseCase
import app.chat.LoadChatUseCase
import app.chat.SendChatMessageUseCase
import extensions.configureActionBarWithTitle
import util.errorEvents
import app.cardimage.launchPlayStore
import util.resultEvents
import util.successes
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import airship.AutoDisposable
import app.environment.EnvironmentConfiguration
import app.image4.EightImageLoader
import intents.FeatureProvider
import javax.inject.Inject
import intent.IntentRouter
import intent.MessageSource
import net.dorviria.R
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.RealmStamp
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.webView.WebViewLink
import option.NoneOption
import option.Option
import option.SomeOption
import app.preferences.AppPreferences
import app.company3.RecommendSource
import app.person.util.getSelfVisitor
import app.person.util.isNewerThanLastVisitor
import app.person.util.getContactType
import app.person.util.getContactStatus
import app.person.util.toRoomStatus
import app.person.util.toRoomType
import app.cards2.EntityRealmHolder
import app.cards2.RoomEntityProvider
import fenrabex.RouteKind
import app.chat.models.DisplayMode
import app.chat.models.InterestResponse
import app.text.CountryDependentSettings
import app.stamp.StampPackageList
import app.stamp.repository.StampListFetcher
import usecase.ProgressType
import usecase.UseCaseExecutor
import app.presentation.ProfileIconBinder
import app.util4.Patterns
import util.parseUri
import util.requireNonNullValue
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Serves as the callback target for the presenter, the footer template listener and the stamp
 * list. Subscriptions passed to add are held by the delegated DisposableGroup until dispose runs.
 */
class ChatRoomActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    ChatRoomPresenter.ChatRoomActions,
    ChatRoomFooterIconsPresenter.EditTemplateListener,
    StampListFragment.Action,
    AutoDisposable {

    @Inject lateinit var displayChatRoomTemplateStoreFactory: ChatInputStateProvider.Factory
    @Inject lateinit var countryDependentSettings: CountryDependentSettings
    @Inject lateinit var loadChatRoomUseCase: LoadChatRoomUseCase
    @Inject lateinit var sendChatMessageUseCase: SendChatMessageUseCase
    @Inject lateinit var sendChatMessageAndStampUseCase: ChatMessageSender
    @Inject lateinit var loadLatestMessagesUseCase: LoadChatUseCase
    @Inject lateinit var saveTemplateKindUseCase: HiringReplyTemplateSender
    @Inject lateinit var deleteTemplateKindUseCase: UsedTemplateKindPreviewFactory
    @Inject lateinit var chatTemplateStore: ChatTemplateStore
    @Inject lateinit var sendChatStampUseCase: StampSendAction
    @Inject lateinit var loadStampPackageUsecase: StampListFetcher
    @Inject lateinit var loadPreviousMessagesUseCase: LoadBackwardMessagesAction
    @Inject lateinit var chatRoomStoreFactory: EntityRealmHolder
    @Inject lateinit var setRoomsReadUseCase: FetchRoomCountAction
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var markThumbsUpAnimationDoneUseCase: DeleteMessageAction
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var chatMessagesAndPreviewStoreFactory: ChatFenraBexList.Factory
    @Inject lateinit var saveChatRoomInputEditingUseCase: ChatRoomInputTextSender
    @Inject lateinit var clearChatMessageFenraBexPreviewUseCase: FenraBexPreviewFactory
    @Inject lateinit var saveChatRoomInputTextUseCase: SendChatMessageAction
    @Inject lateinit var deleteChatRoomInputTextUseCase: ChatRoomInputPreviewFactory
    @Inject lateinit var eightSharedPreferences: AppPreferences
    @Inject lateinit var userIconImageBinder: ProfileIconBinder
    @Inject lateinit var eightImageLoader: EightImageLoader
    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var stampPackageStore: StampPackageList

    @Inject lateinit var linkIntentFactory: IntentRouter
    @Inject lateinit var environmentConfiguration: EnvironmentConfiguration
    @Inject lateinit var reloadChatMessagesUseCase: ReloadChatRoomAction

    /**
     * Built from roomId on first access. openFenraBexDetailForReaction compares its value with
     * DisplayMode.Display to choose the detail footer.
     */
    val displayChatRoomTemplateStore: ChatInputStateProvider by lazy {
        displayChatRoomTemplateStoreFactory.create(roomId)
    }
    /**
     * Bound to the same roomId and passed to the presenter, so the message list and its preview
     * state refer to this room only.
     */
    val chatMessagesAndPreviewStore: ChatFenraBexList by lazy { chatMessagesAndPreviewStoreFactory.create(roomId) }

    /**
     * Every store and use case in this class is keyed by this value, read once from the extra
     * written by newIntentWithRoomId.
     */
    internal val roomId: RoomId by lazy {
        val roomId = intent.getParcelableExtra<RoomId>(RECEIVE_KEY_ROOM_ID)
        requireNonNullValue(roomId)
        roomId
    }
    internal val rootView: View by lazy { findViewById(android.R.id.content) }
    /**
     * Defaults to false when the extra is absent. finish reads it to decide whether to launch the
     * main tab first.
     */
    internal val fromNotification: Boolean by lazy {
        intent.getBooleanExtra(RECEIVE_KEY_FROM_NOTIFICATION, false)
    }

    /**
     * Single source of the room entity. onCreate subscribes to observe(), the options menu code
     * reads getRoomEntity(), onResume checks it, and the company menu action reads value.
     */
    internal val roomStore: RoomEntityProvider by lazy { RoomEntityProvider(roomId, chatRoomStoreFactory.realmManager) }
    internal val messageText: EditText by lazy { findViewById<EditText>(R.id.activity_chat_room_message_text) }
    /**
     * Stays null when the caller passed no message, and is handed to the presenter unchanged.
     */
    private val initialMessage: ChatRoomInitialMessage? by lazy {
        intent.getParcelableExtra(RECEIVE_KEY_TEMPLATE_MESSAGE)
    }

    /**
     * menuId is the id of the item added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected, and layoutId is the action view layout. NONE uses Menu.NONE and
     * layout 0 and means no item is added.
     */
    enum class MenuType(val menuId: Int, @LayoutRes val layoutId: Int, val title: String) {
        PROFILE(Menu.FIRST, R.layout.message_photo_icon, "profile"),
        COMPANY(Menu.FIRST + 1, R.layout.message_company_photo_icon, "company"),
        NONE(Menu.NONE, 0, "");

        companion object
    }

    /**
     * Recomputed on every onCreateOptionsMenu. onPrepareOptionsMenu depends on it to find the item
     * that was just added.
     */
    private var menuType: MenuType = MenuType.NONE
    /**
     * Placeholder drawable derived from the room type. It is null until the first room emission,
     * so setImageDrawable clears the icon until then.
     */
    internal var menuIconDrawable: Drawable? = null

    /**
     * Footer input area and stamp picker. It receives this activity as its listener and is passed
     * to addChild in onCreate.
     */
    internal val footerPresenter: ChatRoomView by lazy {
        ChatRoomView(
            rootView,
            chatTemplateStore,
            stampPackageStore,
            eightImageLoader,
            supportFragmentManager,
            actionLogger,
            this
        )
    }

    /**
     * Lazy, so it is first built during onCreate after setContentView has inflated the layout it
     * reads from rootView. The send action log id falls back to 0 when the extra is missing.
     */
    internal val presenter: ChatRoomPresenter by lazy {
        ChatRoomPresenter(
            rootView,
            roomStore,
            sendChatMessageUseCase,
            sendChatStampUseCase,
            sendChatMessageAndStampUseCase,
            loadPreviousMessagesUseCase,
            setRoomsReadUseCase,
            markThumbsUpAnimationDoneUseCase,
            eightImageLoader,
            roomId,
            intent.getIntExtra(RECEIVE_KEY_SEND_ACTION_LOG, 0),
            actionLogger,
            this,
            initialMessage,
            displayChatRoomTemplateStore,
            chatMessagesAndPreviewStore,
            saveChatRoomInputEditingUseCase,
            saveTemplateKindUseCase,
            userIconImageBinder,
            )
    }

    /**
     * Receives the answer picked on the hiring requirement screen opened by
     * openFenraBexDetailForReaction. Interested or Decline overwrite whatever is already
     * typed. None, a missing extra, or a cancelled result leave the text as it is.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PostCallbackAdapter(this))

    /**
     * Uses a safe cast, so an extra of any other type lands in the null branch and leaves the text
     * untouched, the same as a missing extra.
     */
    internal fun handleStartForResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { nonNullData ->
                when (nonNullData.getSerializableExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND") as? InterestResponse) {
                    InterestResponse.Interested ->
                        messageText.setText(getString(R.string.scout_reply_template_message_interested))
                    InterestResponse.Decline ->
                        messageText.setText(getString(R.string.scout_reply_template_message_decline))
                    InterestResponse.None,
                    null -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Strings matching urlPattern go through openDetailWebPage so they can be mapped to an in-app
     * screen. Any other URI is offered to the system with ACTION_VIEW.
     */
    override fun clickLink(uri: Uri) {
        // Web リンクであれば詳細ページとして開く
        if (Patterns.urlPattern.matcher(uri.toString()).matches()) {
            openDetailWebPage(uri.toString())
        } else {
            // Web リンク以外は OS で開く
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun editRoomName(roomId: RoomId) {
        val intent = Intent(this, EditChatRoomNameActivity::class.java)
        intent.putExtra(RECEIVE_KEY_ROOM_ID, roomId)
        startActivity(intent)
    }

    /**
     * Launches the main tab before super.finish when the room was opened from a notification. This
     * way the user lands on the app's main screen instead of leaving the app; NEW_TASK with
     * CLEAR_TOP lets the launch start a task from here and reuse an existing main instance.
     */
    override fun finish() {
        if (fromNotification) {
            // 通知から開いた場合はトップタブを表示する
            startActivity(
                activityIntentResolver.mailFeature.newLoginIntent(
                    MainTab.CytaTia()
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry even though the screen contains the message field.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        setContentView(R.layout.activity_chat_room)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        // Both children are created here, which forces the lazy presenter and footer after the
        // layout exists.
        addChild(presenter)
        addChild(footerPresenter)
        supportActionBar?.configureActionBarWithTitle(true, "")
        // Each room emission becomes a placeholder drawable id. distinctUntilChanged skips
        // repeats, so the menu is invalidated only when the id changes, and onPrepareOptionsMenu
        // then applies the new drawable.
        add(
            roomStore.observe().map(RoomTypeMapper).distinctUntilChanged()
                .subscribe(
                    { res: Int ->
                        menuIconDrawable = resources.getDrawable(res, null)
                        invalidateOptionsMenu()
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
        // Loads the room thumbnail into the toolbar through CenterImageListener.
        // distinctUntilChanged avoids reloading when other room fields change but the URL stays
        // the same.
        add(
            roomStore.observe().map(RoomPhotoUrlMapper).distinctUntilChanged()
                .subscribe(
                    { photoUrl: String ->
                        eightImageLoader.loadWithListener(
                            photoUrl,
                            CenterImageListener(this),
                            true
                        )
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )
        // 0 is the default for a missing extra and means no open event is logged.
        val openActionLogId = intent.getIntExtra(RECEIVE_KEY_OPEN_ACTION_LOG, 0)
        if (openActionLogId != 0) {
            actionLogger.logStringRes(openActionLogId)
        }
        // chat-messages をロードする処理
        if (roomStore.hasInitialEntity && savedInstanceState == null) {
            // エンティティがあり、状態の復元でない場合はメッセージを読み直す
            reloadChatMessagesUseCase.executeWith(roomId)
        } else if (!roomStore.hasInitialEntity) {
            // エンティティ取得処理がまだなら取得
            loadChatRoomUseCase.executeWith(roomId)
            // Case trace. With an entity on a fresh start, messages reload at once. With an entity
            // on a restored start, nothing loads here. Without an entity, loadChatRoomUseCase runs
            // and this subscription reloads messages only after it succeeds, while an error
            // finishes the screen.
            add(
                loadChatRoomUseCase.resultEvents().successes()
                    .subscribe(
                        { reloadChatMessagesUseCase.executeWith(roomId) },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            )
            // 取得に失敗した場合はこの画面を閉じる
            add(
                loadChatRoomUseCase.resultEvents().errorEvents()
                    .subscribe(
                        { finish() },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            )
        }
        // Stamp packages are fetched on every create, regardless of which room branch ran above.
        loadStampPackageUsecase.executeWithProgress(ProgressType.DELAYED)
    }

    /**
     * Worked cases: a PRIVATE room with one member gets no icon; a corporation type gets COMPANY;
     * any other type gets PROFILE; a missing entity gets NONE.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuType = roomStore.getRoomEntity()?.let {
            if (it.toRoomType() == ConversationEntity.ConversationType.PRIVATE && it.members.size == 1) {
                MenuType.NONE
            } else if (it.toRoomType().isCorporation()) {
                MenuType.COMPANY
            } else {
                MenuType.PROFILE
            }
        } ?: MenuType.NONE
        if (menuType != MenuType.NONE) {
            menu.add(
                Menu.NONE,
                menuType.menuId,
                Menu.NONE,
                menuType.title
            )
                .setActionView(menuType.layoutId)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Subscriptions are released before teardown. Then the template kind, the input text saved in
     * onPause and the job-detail preview for this room are cleared, so none of them carry over to
     * a later visit.
     */
    override fun onDestroy() {
        dispose()
        super.onDestroy()
        deleteTemplateKindUseCase.executeWith(roomId)
        deleteChatRoomInputTextUseCase.executeWith(roomId)
        clearChatMessageFenraBexPreviewUseCase.executeWith(roomId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both this item and openMemberList pass the room id under the literal key
            // "KEY_ROOM_ID" rather than a companion constant.
            MenuType.PROFILE.menuId -> {
                val intent = Intent(this, ChatMembersActivity::class.java)
                intent.putExtra("KEY_ROOM_ID", roomId)
                startActivity(intent)
                true
            }
            MenuType.COMPANY.menuId -> {
                // A scout detail URL on the self visitor takes priority. Only when it is null is a
                // company id derived from the member's contact type and status.
                val url = roomStore.value.getSelfVisitor().scout?.detailUrl
                if (url != null) {
                    openDetailWebPage(url)
                } else {
                    val member = roomStore.value.getSelfVisitor()
                    // Trace: an ACTIVE USER whose person has an empty companyId yields "" and
                    // calls openCompany(""). RESIGNED, UNKNOWN, a SCOUT without a companyId, or a
                    // missing person throw IllegalStateException.
                    val companyId = when (member.getContactType()) {
                        MemberEntity.SourceType.ME,
                        MemberEntity.SourceType.USER -> when (member.getContactStatus()) {
                            MemberEntity.MembershipStatus.LEFT,
                            MemberEntity.MembershipStatus.ACTIVE,
                            MemberEntity.MembershipStatus.BEFORE_JOIN -> {
                                val option: Option<CompanyId>? = member.person?.let {
                                    if (it.companyId.isEmpty()) {
                                        NoneOption
                                    } else {
                                        SomeOption(CompanyId(it.companyId))
                                    }
                                }
                                when (option) {
                                    is NoneOption -> ""
                                    is SomeOption -> option.value.rawValue
                                    null -> throw IllegalStateException()
                                }
                            }
                            MemberEntity.MembershipStatus.RESIGNED -> throw IllegalStateException()
                        }
                        MemberEntity.SourceType.SCOUT -> member.scout?.companyId ?: throw IllegalStateException()
                        MemberEntity.SourceType.UNKNOWN -> throw IllegalStateException()
                    }
                    openCompany(companyId)
                }
                true
            }
            // The toolbar up arrow goes through finish, so the notification relaunch in finish
            // also applies here.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Writes -1 under this key on every pause.
        eightSharedPreferences.sharedPreferences.edit()
            .putLong("SHARED_KEY_DISPLAY_MESSAGE_SENDER_PERSON_ID", -1L)
            .apply()
        // The current input is persisted on each pause. onDestroy later deletes the saved text for
        // this room.
        val text = messageText.text.toString()
        saveChatRoomInputTextUseCase.executeWith(roomId, text)
    }

    /**
     * Binds menuIconDrawable into the action view inflated from menuType.layoutId, whose image id
     * differs by type. A custom action view does not dispatch onOptionsItemSelected on its own, so
     * the click listener forwards taps to it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (menuType != MenuType.NONE) {
            val menuItem = menu.findItem(menuType.menuId)
            val actionView = menuItem.actionView
            requireNonNullValue(actionView)
            val drawable = menuIconDrawable
            val iconImage = when (menuType) {
                MenuType.PROFILE ->
                    actionView.findViewById<CircleImageView>(R.id.message_photo_icon)
                MenuType.COMPANY ->
                    actionView.findViewById<ImageView>(R.id.company_photo_icon)
                else -> return super.onPrepareOptionsMenu(menu)
            }
            iconImage.also {
                it.setImageDrawable(drawable)
            }
            actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches the latest messages whenever the activity comes back from the stopped state.
        loadLatestMessagesUseCase.executeWith(roomId)
    }

    override fun onResume() {
        super.onResume()
        // When isNewerThanLastVisitor reports true, the screen closes before recording itself as
        // the displayed room.
        if (roomStore.getRoomEntity()
            ?.isNewerThanLastVisitor() == true
        ) {
            finish()
            return
        }
        // Records this room as the one currently shown.
        eightSharedPreferences.displayingChatRoomId = roomId.value
    }

    override fun onStop() {
        super.onStop()
        dispose("onStart")
    }

    override fun openCompany(companyId: String) {
        startActivity(
            activityIntentResolver.companyFeature.createCompanyDetailIntent(CompanyId(companyId), RecommendSource.OTHERS)
        )
    }

    override fun openPlayStore() {
        launchPlayStore(this, countryDependentSettings)
    }

    override fun openDetailWebPage(url: String) {
        // IntentRouter gets the first chance to map the URL to an in-app screen. A null result
        // falls back to a NonSessionUrl web view.
        val targetIntent = linkIntentFactory.resolveIntent(
            url.parseUri(),
            MessageSource.LinkView,
        ) ?: activityIntentResolver.qrFeature.newWebViewIntent(
            WebViewLink.NonSessionUrl(url.parseUri())
        )
        startActivity(targetIntent)
    }

    override fun openProfile(person: PersonProfile) {
        // Profiles deleted from Realm are no longer valid and are ignored, so tapping them does nothing.
        if (!person.isValid) return
        startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                person.personId,
                person.getKindType()
            )
        )
    }

    override fun openEditTemplate() {
        startActivity(Intent(this, EditChatTemplateActivity::class.java))
    }

    override fun openFenraBexDetailForReaction(url: String) {
        val type =
            if (displayChatRoomTemplateStore.value == DisplayMode.Display) {
                FenraBexDetailFooterType.ReplyButton(roomId)
            } else {
                FenraBexDetailFooterType.None
            }
        startForResult.launch(
            activityIntentResolver.companyFeature.createFenraBexIntent(
                url,
                RouteKind.ScoutMessage,
                type
            )
        )
    }

    override fun openMemberList() {
        val intent = Intent(this, ChatMembersActivity::class.java)
        intent.putExtra("KEY_ROOM_ID", roomId)
        startActivity(intent)
    }

    override fun showStampPreview(stamp: RealmStamp) {
        actionLogger.logStringRes(R.string.action_log_chat_room_activity_stamp_list_tap_stamp)
        // The presenter's subject receives the stamp and drives the preview.
        presenter.stampPreviewSubject.onNext(stamp)
    }

    /**
     * Every startActivity call in this class passes through here, including those from clickLink,
     * openDetailWebPage and the menu. Requirement links are checked before the other link type.
     */
    override fun startActivity(intent: Intent) {
        // Trace with base URL B: B + "requirements/abc" opens HiringRequirementsWebViewActivity
        // with hash "abc"; a B + "c/" URL that requirementsPathPattern finds a match in opens the
        // detail screen with an apply footer; anything else starts unchanged.
        if (isRequirementsUrl(intent)) {
            intent.dataString
                ?.replace("${environmentConfiguration.baseUrl}requirements/", "")
                ?.also {
                    val intent = Intent(this, HiringRequirementsWebViewActivity::class.java)
                    intent.putExtra("RECEIVE_KEY_HASH", it)
                    super.startActivity(intent)
                }
                ?: throw IllegalArgumentException("Requirements url is blank.")
        } else if (isFenraBexUrl(intent)) {
            super.startActivity(
                activityIntentResolver.companyFeature.createFenraBexIntent(
                    intent.dataString ?: throw IllegalArgumentException("Hiring requirements url is blank."),
                    RouteKind.ScoutMessage,
                    FenraBexDetailFooterType.ApplyButton
                )
            )
        } else {
            super.startActivity(intent)
        }
    }

    private fun isFenraBexUrl(intent: Intent): Boolean {
        // Requires ACTION_VIEW, a prefix of the base URL's c/ path, and a requirementsPathPattern
        // match anywhere in the string. A null dataString yields false.
        return intent.action == Intent.ACTION_VIEW && (intent.dataString?.run {
            startsWith("${environmentConfiguration.baseUrl}c/") &&
                Patterns.requirementsPathPattern.matcher(intent.dataString).find()
        } ?: false)
    }

    private fun isRequirementsUrl(intent: Intent): Boolean {
        // Only ACTION_VIEW intents whose data starts with the base URL's requirements/ path
        // qualify. A null dataString yields false.
        return intent.action == Intent.ACTION_VIEW &&
            intent.dataString?.startsWith("${environmentConfiguration.baseUrl}requirements/") ?: false
    }

    companion object {
        /**
         * These keys are written by the factories below and read by the lazy properties and
         * onCreate above.
         */
        private const val RECEIVE_KEY_SEND_ACTION_LOG =
            "RECEIVE_KEY_SEND_ACTION_LOG"
        private const val RECEIVE_KEY_OPEN_ACTION_LOG =
            "RECEIVE_KEY_OPEN_ACTION_LOG"
        private const val RECEIVE_KEY_ROOM_ID =
            "RECEIVE_KEY_ROOM_ID"
        private const val RECEIVE_KEY_TEMPLATE_MESSAGE =
            "RECEIVE_KEY_TEMPLATE_MESSAGE"
        private const val RECEIVE_KEY_FROM_NOTIFICATION =
            "RECEIVE_KEY_FROM_NOTIFICATION"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, personId: Long, @StringRes messageActivityActionId: Int = 0, message: ChatRoomInitialMessage? = null): Intent {
            // Targets CreateChatRoomActivity, keyed by person id. Only the template message extra
            // uses this class's key.
            val intent = Intent(context, CreateChatRoomActivity::class.java)
            intent.putExtra("PERSON_ID", personId)
            intent.putExtra("MESSAGE_ACTIVITY_ACTION_ID", messageActivityActionId)
            intent.putExtra(RECEIVE_KEY_TEMPLATE_MESSAGE, message)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun newIntentWithRoomId(
            context: Context,
            roomId: RoomId,
            fromNotification: Boolean = false,
            @StringRes openActionLogId: Int = 0,
            @StringRes sendActionLogId: Int = 0,
            message: ChatRoomInitialMessage? = null
        ): Intent {
            // Sets every extra this activity reads. Zero log ids mean no open or send event is
            // logged.
            val intent = Intent(context, ChatRoomActivity::class.java)
            intent.putExtra(RECEIVE_KEY_ROOM_ID, roomId)
            intent.putExtra(RECEIVE_KEY_OPEN_ACTION_LOG, openActionLogId)
            intent.putExtra(RECEIVE_KEY_SEND_ACTION_LOG, sendActionLogId)
            intent.putExtra(RECEIVE_KEY_FROM_NOTIFICATION, fromNotification)
            intent.putExtra(RECEIVE_KEY_TEMPLATE_MESSAGE, message)
            return intent
        }
    }
}
