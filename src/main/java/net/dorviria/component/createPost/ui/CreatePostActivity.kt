/*
 * Runs the screen for writing a feed post in one of four modes: creating a new post, sharing
 * another post, sharing a link, or editing a post. The mode comes from the launching intent.
 * onCreate loads any source content into the injected PostComposer model and builds the editor and
 * menu controllers, which share that model. It also subscribes to use case events so that a
 * successful send or edit finishes the screen with RESULT_OK. Toolbar actions open sub-screens by
 * request code, and onActivityResult writes their results back into the model. Subscriptions and
 * controllers are all held in disposableGroup; when the screen is finishing, onDestroy also resets
 * the model and clears the saved draft.
 */
package net.dorviria.component.createPost.ui

import actionlog.ActionLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.annotation.StringRes
import app.util4.Preconditions
import app.feed.createpost.MentionMessageHandler
import app.feed.createpost.PostComposer
import app.feed.createpost.HasOptionalInfoCombiner
import dagger.android.support.DaggerAppCompatActivity
import app.intent.WebLinkIntents as QrFeature
import app.feed.post2.CreatePostHintType
import app.image4.EightImageLoader
import intents.FeatureProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlin.ranges.IntRange
import mention.MentionPersonRepository
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.createPost.ui.photoDetail.CreatePostPhotoDetailActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagActivity
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.store.profile.MyProfile
import app.person2.IntegerSource
import app.onair.eventshare.PostSubmitRepository
import app.onair.eventshare.PostWithMentionsUseCase
import app.feed.parser.PostQueries
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.observeOnMainObservable
import app.mention2.MentionSpanStyler
import app.mention2.MentionStateMachine
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils
import app.cardimage.ImageCaptureHelper

/**
 * Acts as listener for both controllers. It is also a DisposableContainer, so the controllers and
 * its own subscriptions are released together, and it receives dialog callbacks, where any button
 * press or cancel closes the screen.
 */
class CreatePostActivity :
    DaggerAppCompatActivity(),
    CreatePostEditorController.CreatePostEditorListener,
    CreatePostMenuController.CreatePostMenuListener,
    DisposableContainer,
    AlertDialogFragment.DialogCallbacks {

    /**
     * Supplies the qrFeature used by onExampleClick to build the web view intent for the example
     * page.
     */
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onExampleClick() {
        val feature: QrFeature = activityIntentResolver.qrFeature
        val title = getString(R.string.feed_create_post_example)
        val url = getString(R.string.url_create_post_example)
        startActivity(feature.createWebViewIntent(title, url, true))
    }

    /**
     * Shares REQUEST_KEY_URL with onUrlIconClick. Only the RECEIVE_KEY_IS_HIRING extra differs, so
     * both results are handled by the same branch in onActivityResult.
     */
    override fun onHiringUrlIconClick() {
        startActivityForResult(
            Intent(this, CreatePostUrlEditActivity::class.java)
                .putExtra("RECEIVE_KEY_IS_HIRING", true),
            REQUEST_KEY_URL
        )
    }

    /**
     * Keeps the keyboard hidden when the window first gets focus. It only changes the window's
     * soft input mode and does not close a keyboard that is already showing.
     */
    override fun hideInitialSoftInput() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onMentionIconClick() {
        val editorPresenter = presenter
        // selectionRange is an IntRange in which equal ends mean a bare cursor. For example,
        // IntRange(5, 5) inserts a trigger at index 5, while IntRange(3, 7) replaces that span
        // with the trigger. onDestroy resets the range to IntRange(0, 0).
        val selection = editorPresenter.model.personSuggestionProvider.selectionRange
        // カーソル位置、または選択範囲にメンションを挿入する
        if (selection.first == selection.last) {
            editorPresenter.editText.handler.post {
                editorPresenter.insertMentionTrigger(selection.first)
            }
        } else {
            editorPresenter.editText.handler.post {
                editorPresenter.replaceWithMentionTrigger(selection)
            }
        }
        editorPresenter.editText.handler.post {
            editorPresenter.showMentionCandidates()
        }
    }

    override fun onUrlIconClick() {
        actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_url_button)
        startActivityForResult(
            Intent(this, CreatePostUrlEditActivity::class.java)
                .putExtra("RECEIVE_KEY_IS_HIRING", false),
            REQUEST_KEY_URL
        )
    }

    override fun onSelectedPhotoClick() {
        // firstOrError takes a single state, and filter then turns it into a Maybe. The detail
        // screen opens only for an attached NewPost; any other state completes without doing
        // anything.
        model.observeState()
            .firstOrError()
            .filter { it is PostComposer.ComposeState.Attachment.NewPost }
            .map { it as PostComposer.ComposeState.Attachment.NewPost }
            .subscribe {
                startActivityForResult(
                    Intent(this, CreatePostPhotoDetailActivity::class.java)
                        .putExtra("RECEIVE_KEY_PHOTO_URI", it.uri),
                    REQUEST_KEY_PHOTO_DETAIL
                )
            }
            .autoDispose()
    }

    override fun onPhotoLibraryIconClick() {
        hideSoftInput()
        actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_gallery_button)
        startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = "image/*"
                it.addCategory(Intent.CATEGORY_OPENABLE)
            },
            REQUEST_KEY_PHOTO_LIBRARY
        )
    }

    override fun onCompanyTagAreaClick() {
        actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_company_tag)
        val intent = Intent(this, SelectCompanyTagActivity::class.java)
        startActivityForResult(intent, REQUEST_KEY_COMPANY_TAG)
    }

    /**
     * Does nothing when no view has focus, because there is no window token to pass.
     * HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
     */
    private fun hideSoftInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Shared state for the whole screen. The editor controller, the menu controller and this
     * activity all read and write the same compose state, message and mention data through it.
     */
    @Inject
    lateinit var model: PostComposer

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    internal val presenter: CreatePostEditorController by lazy {
        findViewById<View>(android.R.id.content).run {
            CreatePostEditorController(
                this@CreatePostActivity,
                this,
                model,
                hintType,
                myProfile,
                this@CreatePostActivity,
                isEdit,
                eightImageLoader,
                MentionSpanStyler(this@CreatePostActivity),
                searchableEightPersonStorage,
                linkedPersonCountStore
            )
        }
    }

    private lateinit var addMenuPresenter: CreatePostMenuController

    /**
     * When the extra is missing, OTHER is used.
     */
    internal val hintType: CreatePostHintType by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_HINT_TYPE) as CreatePostHintType?
            ?: CreatePostHintType.OTHER
    }

    /**
     * An ACTION_SEND intent with type text/plain always resolves to SHARE_URL, whatever the extra
     * says. This covers share intents from other apps and newIntentForUrlShare. Any other intent
     * uses the ActionType extra, or CREATE when the extra is missing.
     */
    internal val actionType: ActionType by lazy {
        when {
            (Intent.ACTION_SEND == intent.action) && "text/plain" == intent.type ->
                ActionType.SHARE_URL
            else -> intent.getSerializableExtra(RECEIVE_KEY_ACTION_TYPE) as ActionType?
                ?: ActionType.CREATE
        }
    }

    internal val isEdit: Boolean by lazy {
        actionType == ActionType.EDIT_POST
    }

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var sendPostUseCase: PostSubmitRepository

    @Inject
    lateinit var updatePostUseCase: PostWithMentionsUseCase

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var searchableEightPersonStorage: MentionPersonRepository

    @Inject
    lateinit var linkedPersonCountStore: IntegerSource

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * All containment methods below delegate here. It therefore holds the two controllers and
     * every subscription made with autoDispose, and dispose() in onDestroy releases them together.
     */
    private val disposableGroup = DisposableGroup()

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_post)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // Only SHARE_POST and EDIT_POST use this id. When it is null in those modes, nothing is
        // loaded.
        val sourcePostId = intent.getStringExtra(RECEIVE_KEY_SOURCE_POST_ID)
        // The when covers every ActionType, so adding a new mode forces a title choice here.
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, when (actionType) {
            ActionType.CREATE -> R.string.feed_create_post_title
            ActionType.SHARE_POST, ActionType.SHARE_URL -> R.string.feed_create_post_share_title
            ActionType.EDIT_POST -> R.string.feed_create_post_edit_title
        })

        // Source loading runs only on first creation, so a recreated screen neither reloads the
        // post nor shows the URL error dialog again.
        if (savedInstanceState == null) {
            when (actionType) {
                ActionType.CREATE -> {
                    // 特に処理無し
                }
                ActionType.SHARE_POST -> sourcePostId?.let(model::loadSourcePost)
                ActionType.SHARE_URL -> {
                    val shareUrl = intent.getStringExtra(Intent.EXTRA_TEXT)
                    Preconditions.requireNonNullValue(shareUrl)
                    if (URLUtil.isValidUrl(shareUrl)) {
                        model.loadSharedLink(shareUrl)
                    } else {
                        // url形式じゃなかった場合エラーダイアログ出して終わる。
                        AlertDialogHelper.showTitleMessage(
                            supportFragmentManager,
                            null,
                            R.string.v8_dialog_title_error_string,
                            R.string.feed_create_post_error_url_dialog,
                            DIALOG_TAG_NOT_VALID_URL
                        )
                    }
                }
                ActionType.EDIT_POST -> sourcePostId?.let {
                    // 投稿編集画面遷移ログ
                    actionLogger.logStringRes(R.string.action_log_activity_create_post_edit_post)
                    // キャッシュ済みの投稿があればそれを使い、無ければ取得する
                    val cachedPost = PostQueries.findSharedPost(it, model.realmManager)
                    val source = if (cachedPost != null) {
                        Observable.just(cachedPost)
                    } else {
                        model.postsUseCase.loadPost(it).observeOnMainObservable()
                    }
                    // This load is registered with the model, not with disposableGroup, so
                    // dispose() in onDestroy does not cancel it. A failed fetch shows an error
                    // dialog, which closes the screen; once this screen's state is saved (stopped
                    // or destroyed) the dialog cannot be committed and the error is dropped.
                    model.add(
                        source
                            .doOnNext { post -> MentionMessageHandler(model).accept(post) }
                            .subscribe({ }, {
                                // Committing a dialog after the state is saved would throw, so the
                                // dialog is only shown when it can be committed.
                                if (!supportFragmentManager.isStateSaved) {
                                    AlertDialogHelper.showTitleMessage(
                                        supportFragmentManager,
                                        null,
                                        R.string.v8_dialog_title_error_string,
                                        R.string.feed_create_post_error_not_update_dialog,
                                        DIALOG_TAG_NOT_UPDATED
                                    )
                                }
                            })
                    )
                }
            }
        }

        // Registering the presenter here triggers its lazy construction and ties its disposal to
        // disposableGroup.
        addChild(presenter)
        // 一回目の生成は投稿作成時
        val initialMenuState = (savedInstanceState == null && actionType == ActionType.CREATE) ||
            (savedInstanceState?.getBoolean(KEY_ADD_MENU_STATE) ?: false)
        // The add menu starts open only on a fresh CREATE. After recreation it takes the value
        // stored under KEY_ADD_MENU_STATE, or false if that value is absent. For example, a first
        // launch in EDIT_POST mode starts closed.
        addMenuPresenter = CreatePostMenuController(
            this,
            findViewById(android.R.id.content),
            model,
            this,
            isEdit,
            userStatusStore,
            initialMenuState
        ).also { addChild(it) }
        // 認証されていない場合はダイアログを表示
        if (!userStatusStore.value.status.isAuthorized) {
            // An unauthorized user gets a dialog, and the early return skips every subscription
            // below. The send button is then never enabled or tracked, and pressing or cancelling
            // the dialog finishes the screen.
            AlertDialogHelper.showUnauthorized(
                supportFragmentManager,
                null,
                DIALOG_TAG_NOT_AUTHORIZED
            )
            return
        }

        // 送信可否が変わったらメニューを更新する
        Observable.combineLatest(model.mentionableMessage, model.observeState(), HasOptionalInfoCombiner)
            .distinctUntilChanged()
            .subscribe {
                // distinctUntilChanged lets only a change in the combined result reach this point.
                // invalidateOptionsMenu then reruns onPrepareOptionsMenu, which reads the new
                // value.
                invalidateOptionsMenu()
            }
            .autoDispose()

        // 投稿作成に成功した場合に呼ばれる
        useCaseDispatcher.events().filter {
            // Events come from a shared dispatcher. They are matched by the exact use case
            // instance, and only its success events are kept, so errors from sending do not pass
            // this filter.
            it.useCase == sendPostUseCase
        }.filter {
            it is UseCase.UseCaseEvent.SuccessEvent<*>
        }.subscribe {
            actionLogger.logStringRes(R.string.action_log_activity_create_post_post_share)
            if (actionType == ActionType.SHARE_POST) {
                // This token is saved only when a shared post is sent, not for new posts or shared
                // links.
                airshipUtil.saveToken("post_share_confirm")
            }
            // RESULT_OK is set before finish so the caller can tell that a post was made.
            this.setResult(Activity.RESULT_OK)
            this.finish()
        }.autoDispose()

        // 投稿編集の結果に応じて呼ばれる
        useCaseDispatcher.events().filter {
            // Success finishes with RESULT_OK. An error shows a dialog, and pressing or cancelling
            // it finishes the screen without RESULT_OK. Any other event type is ignored.
            it.useCase == updatePostUseCase
        }.subscribe {
            when (it) {
                is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                    actionLogger.logStringRes(R.string.action_log_activity_create_post_edit_post_complete)
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                }
                is UseCase.UseCaseEvent.ErrorEvent -> {
                    AlertDialogHelper.showMessage(
                        supportFragmentManager,
                        R.string.feed_create_post_error_not_update_dialog,
                        DIALOG_TAG_NOT_UPDATED
                    )
                }
                else -> {
                    // 何もしない
                }
            }
        }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each time the menu is prepared, the send item's enabled state is set from the first combined
     * value, the same value the subscription in onCreate watches.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val sendItem = menu.findItem(R.id.menu_create_post_send)
        Observable.combineLatest(model.mentionableMessage, model.observeState(), HasOptionalInfoCombiner)
            .distinctUntilChanged()
            .firstOrError()
            .subscribe { canSend -> sendItem.isEnabled = canSend }
            .autoDispose()
        return super.onPrepareOptionsMenu(menu)
    }

    @Suppress("ReturnCount")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_create_post_send -> {
                // The non-null assertion requires composeState to hold a value when send is
                // pressed.
                val composeResult = model.composeState.value!!
                val message = model.mentionController.currentMessage.toString()
                val mentions = model.mentionController.currentMessage.getMentions()
                // A link preview whose ogpInfo is hiring logs the hiring id. Anything else logs
                // the id from the intent, or DEFAULT_ACTION_LOG when the intent has none. Edit
                // intents never set this extra, so editing always logs the default.
                val eventusLogStringResId = when (composeResult) {
                    is PostComposer.ComposeState.OgpPreview -> if (composeResult.ogpInfo != null && composeResult.ogpInfo.isHiring) {
                        R.string.action_log_activity_create_post_tap_post_hiring_button
                    } else {
                        intent.getIntExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, DEFAULT_ACTION_LOG)
                    }
                    else -> intent.getIntExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, DEFAULT_ACTION_LOG)
                }
                actionLogger.logStringRes(eventusLogStringResId)

                when (actionType) {
                    ActionType.CREATE, ActionType.SHARE_POST, ActionType.SHARE_URL -> {
                        // The result is not handled here. Success arrives through the use case
                        // event subscription in onCreate, which finishes the screen.
                        sendPostUseCase.subscribe(
                            message,
                            composeResult,
                            mentions,
                            ProgressType.ALL,
                            true
                        )
                    }
                    ActionType.EDIT_POST -> {
                        // The edit is sent only when the model holds a pendingUrl, which becomes
                        // the first argument of the update.
                        model.pendingUrl?.let {
                            updatePostUseCase.subscribe(
                                it,
                                message,
                                mentions,
                                ProgressType.DELAYED,
                                true
                            )
                        }
                    }
                }
                return true
            }
            // Leaves without calling setResult, so the caller gets the default cancelled result.
            android.R.id.home -> {
                actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_cancel_button)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // revokeAndGetUri runs for every camera result, even a cancelled one. Only RESULT_OK
            // attaches the image.
            REQUEST_KEY_CAMERA -> {
                val postImage = ImageCaptureHelper
                    .revokeAndGetUri(this, externalCameraFileName)
                if (resultCode == Activity.RESULT_OK) {
                    model.updateState(PostComposer.ComposeState.Attachment.NewPost(postImage))
                }
            }
            // Only a delete from the detail screen changes state, clearing the attachment; any
            // other result code leaves the photo in place.
            REQUEST_KEY_PHOTO_DETAIL -> when (resultCode) {
                CreatePostPhotoDetailActivity.RESULT_DELETE -> {
                    model.updateState(PostComposer.ComposeState.Empty)
                }
            }
            REQUEST_KEY_PHOTO_LIBRARY -> if (resultCode == Activity.RESULT_OK) {
                // A successful pick with no Uri in data leaves the compose state unchanged.
                data?.data?.let {
                    // 内容が入っている場合のみ変更を行う。
                    model.updateState(PostComposer.ComposeState.Attachment.NewPost(it))
                }
            }
            // Both sub-screens return through createPostRepository rather than the result intent.
            // On RESULT_OK the stored message and state are restored, placeholders are resolved,
            // and both are pushed into the model's relays.
            REQUEST_KEY_COMPANY_TAG,
            REQUEST_KEY_URL -> if (resultCode == Activity.RESULT_OK) {
                model.run {
                    model.createPostRepository.restore()
                        .let { (message, state) ->
                            mentionableMessageMapper.resolvePlaceHolders(message)
                            mentionableMessage.accept(message)
                            composeState.accept(state)
                        }
                }
            }
        }
    }

    /**
     * Stores whether the menu controller's soft input state was visible, treating a missing value
     * as false. The value is read back when computing initialMenuState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ADD_MENU_STATE, addMenuPresenter.softInputVisibleState.value ?: false)
    }

    /**
     * Subscriptions are released on every destroy. The model reset below runs only when the screen
     * is really finishing, so a configuration change keeps the draft.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()

        // Activity終了時にのみ編集中入ってたメッセージをクリアする
        if (this.isFinishing) {
            model.run {
                // Every part of the shared model is put back to its empty form, so a later compose
                // screen starts blank.
                sendingState.accept(false)
                mentionSuggestions.emit(emptyList())
                with(mentionController) {
                    message.elements.clear()
                    messageRelay.accept(message)
                }
                with(personSuggestionProvider) {
                    state = MentionStateMachine.State.NEUTRAL
                    selectionRange = IntRange(0, 0)
                }
                with(createPostRepository) {
                    // The two draft keys are removed from preferences, so no stored URL history or
                    // message survives a finished screen.
                    sharedPreferences.edit()
                        .remove("SHARED_KEY_CREATE_POST_URL_HISTORY")
                        .remove("SHARED_KEY_CREATE_POST_MESSAGE")
                        .apply()
                }
                composeState.accept(PostComposer.ComposeState.Empty)
                pendingUrl = null
                mentionableMessage.accept(MentionableMessage())
                // Releases the subscriptions the model holds, including the EDIT_POST load from
                // onCreate that disposableGroup does not track.
                disposables.dispose(null)
            }
        }
    }

    /**
     * Every dialog on this screen is an error or unauthorized notice, so any button closes the
     * screen.
     */
    override fun onDialogClicked(key: String?, arg: Bundle?, indexItem: Int, isYesOrOk: Boolean) {
        finish()
    }

    override fun onDialogCancelled(key: String?, arg: Bundle?) {
        finish()
    }

    /**
     * Forwards to disposableGroup's own autoDispose extension. The with block brings the group
     * into scope, because calling autoDispose directly here would call this method again.
     */
    override fun Disposable.autoDispose() {
        val disposable = this
        with(disposableGroup) { disposable.autoDispose() }
    }

    override fun Disposable.autoDispose(key: String?) {
        val disposable = this
        with(disposableGroup) { disposable.autoDispose(key) }
    }

    override fun dispose() {
        disposableGroup.dispose(null)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    companion object {
        /**
         * Intent extra keys. The companion factory methods write them, and onCreate and the lazy
         * properties read them.
         */
        private const val RECEIVE_KEY_ACTION_TYPE = "RECEIVE_KEY_ACTION_TYPE"
        private const val RECEIVE_KEY_POST_ACTION_LOG_ID = "RECEIVE_KEY_POST_ACTION_LOG_ID"
        private const val RECEIVE_KEY_SOURCE_POST_ID = "RECEIVE_KEY_SOURCE_POST_ID"
        private const val RECEIVE_KEY_HINT_TYPE = "RECEIVE_KEY_HINT_TYPE"

        /**
         * Each sub-screen needs its own code so onActivityResult can route its result. COMPANY_TAG
         * and URL share one handling branch.
         */
        private const val REQUEST_KEY_CAMERA = 0
        private const val REQUEST_KEY_PHOTO_LIBRARY = 1
        private const val REQUEST_KEY_PHOTO_DETAIL = 2
        private const val REQUEST_KEY_COMPANY_TAG = 3
        private const val REQUEST_KEY_URL = 4

        private const val DIALOG_TAG_NOT_VALID_URL = "DIALOG_TAG_NOT_VALID_URL"
        private const val DIALOG_TAG_NOT_AUTHORIZED = "DIALOG_TAG_NOT_AUTHORIZED"
        private const val DIALOG_TAG_NOT_UPDATED = "DIALOG_TAG_NOT_UPDATED"

        private const val KEY_ADD_MENU_STATE = "KEY_ADD_MENU_STATE"
        /**
         * The file name ImageCaptureHelper uses to find the camera image when the result comes
         * back.
         */
        private const val externalCameraFileName = "postImage.jpg"

        // アクションログID 既定値
        @JvmField
        val DEFAULT_ACTION_LOG =
            R.string.action_log_activity_create_post_tap_post_button

        /**
         * URL シェア用 Intent
         */
        @JvmStatic
        @JvmOverloads
        fun newIntentForUrlShare(
            context: Context,
            url: String,
            hintType: CreatePostHintType = CreatePostHintType.OTHER,
            @StringRes actionLogId: Int = DEFAULT_ACTION_LOG
        ): Intent {
            // Sets the action type extra and ACTION_SEND with text/plain together. Either way
            // actionType resolves to SHARE_URL, and the URL travels as EXTRA_TEXT for the validity
            // check in onCreate.
            return Intent(context, CreatePostActivity::class.java).apply {
                putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.SHARE_URL)
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
                putExtra(RECEIVE_KEY_HINT_TYPE, hintType)
                putExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, actionLogId)
            }
        }

        /**
         * 投稿シェア用Intentの生成
         */
        @JvmStatic
        @JvmOverloads
        fun newIntentForSharePost(
            context: Context,
            sourcePostId: String,
            @StringRes actionLogId: Int = DEFAULT_ACTION_LOG
        ): Intent {
            // With no hint type extra, hintType falls back to OTHER for shared posts.
            return Intent(context, CreatePostActivity::class.java).apply {
                putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.SHARE_POST)
                putExtra(RECEIVE_KEY_SOURCE_POST_ID, sourcePostId)
                putExtra(RECEIVE_KEY_POST_ACTION_LOG_ID, actionLogId)
            }
        }

        /**
         * 投稿編集用Intentの生成
         */
        @JvmStatic
        fun newIntentForEditPost(context: Context, sourcePostId: String): Intent =
            Intent(context, CreatePostActivity::class.java).apply {
                // No log id extra is set, so a send from an edit always logs DEFAULT_ACTION_LOG.
                putExtra(RECEIVE_KEY_ACTION_TYPE, ActionType.EDIT_POST)
                putExtra(RECEIVE_KEY_SOURCE_POST_ID, sourcePostId)
            }
    }

    /**
     * Passed as a Serializable intent extra and read back with getSerializableExtra in actionType.
     */
    enum class ActionType {
        CREATE, SHARE_POST, SHARE_URL, EDIT_POST
    }
}
