/*
 * Shows one post, identified by the intent's PostId. It starts loading the post, then connects the
 * comment edit area, the progress bar and the post list to the streams and adapters of the
 * injected binder: mention detection, draft tracking, post button state and area visibility.
 * UseCaseDispatcher events drive the reactions: a 404 from loading or reloading opens a not-found
 * dialog, and clicking or cancelling that dialog closes the screen, as does a successful delete.
 * The comment input flag and the typed mention message survive recreation through the instance
 * state bundle. When the screen was opened from a notification, finish first starts the intent
 * built for MainTab.Feed.
 */
package net.dorviria.component.postDetail.ui.postDetail

import actionlog.NotificationActionLogger
import app.actionlog.articleListPropsJson
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import dagger.android.support.DaggerAppCompatActivity
import app.cardimage.setActionBarTitleRes
import net.dorviria.domain.firebase.FirebaseMessageKind
import javax.inject.Inject
import app.mention.suggest.MentionRendererAdapter
import app.mention2.MentionSpanStyler
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showError
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.mention.MentionResolver
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import net.dorviria.ui.utils.DividerItemDecoration
import app.postdetail.comment.ActionLogHolder
import app.postdetail.comment.CommentInputStoreImpl
import postdetailview.CommentEditAreaVisibilityConsumer
import postdetailview.CommentEditAreaVisibilityMapper
import app.postdetail.CommentInputStateConsumer
import app.postdetail.IsFeedItemPredicate
import app.postdetail.MentionCandidatesHandler
import app.postdetail.MentionClickListener
import app.postdetail.MentionClickListener2
import postdetailview.DraftSelector
import postdetailview.DraftTextConsumer
import postdetailview.MentionEditor
import postdetailview.PostButtonStateConsumer
import postdetailview.PostDetailBinder
import postitem.PostActionItem
import postitem.PostAuthorItem
import postitem.PostBodyItem
import postitem.PostBottomSpacer
import postitem.PostCommentHeaderItem
import postitem.PostCommentInputItem
import postitem.PostCommentItem
import postitem.PostDeletedItem
import postitem.PostDocumentItem
import postitem.PostErrorItem
import postitem.PostEventDetailItem
import postitem.PostEventItem
import postitem.PostHeaderItem
import postitem.PostImageItem
import poststore.PostItemStore
import postitem.PostLikersItem
import postitem.PostLinkItem
import postitem.PostPagingItem
import postitem.PostReactionItem
import postitem.PostReactionUsersItem
import postitem.PostRecommendHeaderItem
import postitem.PostRecommendItem
import postitem.PostReplyItem
import postitem.PostShareItem
import postitem.PostTagItem
import postitem.PostTextItem
import postitem.PostTimestampItem
import postitem.PostTranslationItem
import postitem.PostVideoItem
import postitem.SharedPostItem
import postusecase.DeletePostUseCase
import postusecase.GetPostUseCase
import postusecase.ReloadPostUseCase
import progress.ProgressVisibilityConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapNotNull
import garrino.toLiveData
import screen.Screen
import usecase.UseCase
import usecase.UseCaseDispatcher
import util.ensureNotNull
import util.postDelayed
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * 投稿の詳細を表示するActivity。
 */
class PostDetailActivity : DaggerAppCompatActivity(), CommentInputStateStore.Repository,
    DisposableContainer by DisposableGroup(), AlertDialogFragment.DialogCallbacks, Screen {

    /**
     * Parent of the comment edit, progress and post list bindings. It is added as a child in
     * onCreate, and its sub-binders supply the stores, adapters and contexts used there.
     */
    @Inject
    lateinit var binder: PostDetailBinder

    /**
     * Invoked once per onCreate with postId. Its error events, together with those of
     * ReloadPostUseCase, are checked for a 404 in postEventListener.
     */
    @Inject
    lateinit var getPostUseCase: GetPostUseCase

    /**
     * Observed only on a fresh start, where the first present item decides which action log is
     * sent.
     */
    @Inject
    lateinit var postItemStore: PostItemStore

    /**
     * Its actionLogger sends the per-item-type indexed logs in onCreate.
     */
    @Inject
    lateinit var postDetailShowActionLogger: ActionLogHolder

    /**
     * Logs the source notification kind on every onCreate in which that kind is not NONE.
     */
    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    /**
     * Supplies the mention controller and serializer that save the typed comment to the bundle and
     * restore it from there.
     */
    @Inject
    lateinit var mentionEditor: MentionEditor

    /**
     * Called with commentInputState 100 ms after onCreate finishes its wiring.
     */
    @Inject
    lateinit var showCommentInputUseCase: CommentInputStoreImpl

    /**
     * Shared event stream, filtered here for comment results, post load errors and delete success.
     */
    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher

    /**
     * Used by finish to build the intent that is opened when the screen came from a notification.
     */
    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * Read lazily from the intent. ensureNotNull rejects a missing extra, and the cast throws if
     * the extra is a Parcelable of another type.
     */
    val postId: PostId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_POST_ID)
        ensureNotNull(parcelableExtra)
        parcelableExtra as PostId
    }
    /**
     * First read at the logging step in onCreate and read again in finish; createIntent always
     * puts this extra.
     */
    private val srcNotificationKind by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SRC_NOTIFICATION_KIND) as FirebaseMessageKind
    }

    /**
     * Starts from the intent's show-comment-input flag, is replaced by the saved value on
     * recreation, and is written back in onSaveInstanceState.
     */
    override var commentInputState = false

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val RECEIVE_KEY_SHOW_COMMENT_INPUT = "RECEIVE_KEY_SHOW_COMMENT_INPUT"
        /**
         * Its string value differs from the constant's name; both the write in createIntent and
         * the read go through this constant.
         */
        private const val RECEIVE_KEY_SRC_NOTIFICATION_KIND = "RECEIVE_KEY_NOTIFICATION_KIND"
        /**
         * Bundle key for the comment input flag only; the draft is stored under the literal key
         * COMMENT_EDIT_TEXT.
         */
        private const val BUNDLE_KEY_COMMENT_INPUT_STATE = "BUNDLE_KEY_COMMENT_INPUT_STATE"

        /**
         * 詳細画面を取得できなかったメッセージを表示した際のダイアログのタグ
         */
        private const val DIALOG_TAG_ERROR_NOT_FOUND_ERROR = "DIALOG_TAG_ERROR_NOT_FOUND_ERROR"

        /**
         * Builds the intent shape onCreate expects, with all three extras set; without the
         * show-comment-input extra onCreate throws. Pass FirebaseMessageKind.NONE when the screen
         * is not opened from a notification, so that no notification log is sent and finish opens
         * no other screen.
         */
        fun createIntent(context: Context, postId: PostId, showCommentInput: Boolean, srcNotificationKind: FirebaseMessageKind): Intent {
            return Intent(context, PostDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_POST_ID, postId)
                putExtra(RECEIVE_KEY_SHOW_COMMENT_INPUT, showCommentInput)
                putExtra(RECEIVE_KEY_SRC_NOTIFICATION_KIND, srcNotificationKind)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This check and the flag reads run before super.onCreate, where DaggerAppCompatActivity
        // performs injection. Injected fields must not be touched above that call.
        if (!intent.hasExtra(RECEIVE_KEY_SHOW_COMMENT_INPUT)) {
            throw IllegalArgumentException("parameter $RECEIVE_KEY_SHOW_COMMENT_INPUT is missing")
        }
        commentInputState = intent.getBooleanExtra(RECEIVE_KEY_SHOW_COMMENT_INPUT, false)
        // A saved bundle overrides the intent flag, so recreation keeps the current comment input
        // state instead of the launch value.
        savedInstanceState?.also {
            commentInputState = it.getBoolean(BUNDLE_KEY_COMMENT_INPUT_STATE)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)
        setSupportActionBar(findViewById(R.id.tool_bar))

        setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_post_detail_title_string)

        // 保存しておいた入力中のコメントを復元する
        if (savedInstanceState != null) {
            // Same literal key as in onSaveInstanceState; the key is absent when the draft was
            // empty at save time.
            val string = savedInstanceState.getString("COMMENT_EDIT_TEXT")
            if (string != null) {
                val message = mentionEditor.serializer.fromJson(MentionableMessage::class.java, string)
                // Fails with a NullPointerException if the saved string cannot be deserialized.
                // The message's mention place holders are resolved through the mention storage
                // before the message is applied to the controller.
                MentionResolver(mentionEditor.mentionStringifier).resolvePlaceHolders(message!!)
                val controller = mentionEditor.mentionController
                // The elements replace the controller's message in place, so its pending copy
                // stays the same object and text changes keep being tracked.
                controller.message.elements.clear()
                controller.message.elements.addAll(message.elements)
                // The edit text shows the restored message rendered with mention spans styled for
                // this activity.
                controller.mentionEditView.setText(message.render(MentionRendererAdapter(MentionSpanStyler(this))))
                // The restored message is pushed to the relay, so subscribers receive the draft
                // just as if it had been typed.
                controller.messageRelay.accept(controller.currentMessage)
            }
        }

        // The binder is attached before any of its sub-binders are wired below.
        addChild(binder)
        val postDetailBinder = binder
        val view = findViewById<View>(android.R.id.content)
        val commendEditAreaView: View? = view.findViewById(R.id.commendEditArea)
        val mentionCandidateList = view.findViewById<View>(R.id.mention_candidates) as RecyclerView
        val progressView = view.findViewById<View>(R.id.loading_progress) as ProgressBar
        val postItemRecyclerView = view.findViewById<View>(R.id.post_detail_recyclerView) as RecyclerView
        // The edit area is required; the non-null assertion throws if the layout has no
        // commendEditArea.
        val commendEditArea = commendEditAreaView!!

        val commentEditBinder = postDetailBinder.commentEditViewBinder
        // The store's state is mapped to a visibility for the edit area, and distinctUntilChanged
        // drops repeats of the same visibility. The subscription is handed to the comment edit
        // binder on the next line.
        val visibilityDisposable = commentEditBinder.commentInputStateStore.observe().map(CommentEditAreaVisibilityMapper.INSTANCE).distinctUntilChanged().subscribe(CommentEditAreaVisibilityConsumer(commendEditArea))
        with(commentEditBinder) { visibilityDisposable.autoDispose() }

        val commentEditText = commendEditArea.findViewById<View>(R.id.post_comment_edit) as MentionableEditText
        val postButton = commendEditArea.findViewById<View>(R.id.post_button)
        val mentionButton = commendEditArea.findViewById<ImageView>(R.id.mentionButton)

        // メンション候補の検出と表示を入力欄に結びつける
        val commentMentionEditor = commentEditBinder.mentionEditor
        val candidateDetector = commentMentionEditor.mentionStateMachine
        val candidateListener = MentionCandidatesHandler(0, mentionCandidateList, commentMentionEditor)
        // Candidate lists found by the state machine are forwarded to the handler built above for
        // mention_candidates.
        candidateDetector.candidatesCallback = { candidates -> candidateListener(candidates) }
        val candidateWatcher = candidateDetector.textWatcher
        // Text and selection changes reach both watchers in the order they are added: the
        // candidate detector first, then the mention controller.
        commentEditText.addTextChangedListener(candidateWatcher)
        val mentionController = commentMentionEditor.mentionController
        commentEditText.addTextChangedListener(mentionController.textWatcher)
        commentEditText.addSelectionListener(candidateWatcher::onSelectionChanged)
        commentEditText.addSelectionListener(mentionController.textWatcher::onSelectionChanged)
        // The state machine's watcher also follows batch edits.
        commentEditText.batchEditListeners.add(candidateWatcher)
        mentionCandidateList.adapter = commentMentionEditor.mentionCandidatesAdapter
        val mentionContext = commentMentionEditor.context
        // The candidate list's layout manager and divider use the mention editor's context, not
        // the activity.
        mentionCandidateList.layoutManager = LinearLayoutManager(mentionContext)
        mentionCandidateList.setHasFixedSize(false)
        mentionCandidateList.addItemDecoration(
            DividerItemDecoration(
                mentionContext,
                12,
                divider = ContextCompat.getDrawable(mentionContext, R.drawable.mention_candidate_divider)
            )
        )

        // Comment results are the dispatcher's CreateCommentUseCase events.
        val commentResultDisposable = useCaseDispatcher.events()
            .filter(IsFeedItemPredicate)
            .subscribe(CommentInputStateConsumer(commentEditText, postButton, postItemRecyclerView))
        with(commentEditBinder) { commentResultDisposable.autoDispose() }
        val textChangesDisposable = commentEditText.textChanges()
            .subscribe(PostButtonStateConsumer(postButton, 0))
        with(commentEditBinder) { textChangesDisposable.autoDispose() }
        // The comment draft is the mention input's message, as typed or restored.
        val draftDisposable = commentMentionEditor.mentionController.observe()
            .filter(DraftSelector.INSTANCE)
            .subscribe(DraftTextConsumer(commentEditText))
        with(commentEditBinder) { draftDisposable.autoDispose() }
        // The mention button and the post button both get listeners bound to the comment edit
        // binder and the edit text or index given here.
        mentionButton.setOnClickListener(MentionClickListener(0, commentEditBinder, commentEditText))
        postButton.setOnClickListener(MentionClickListener2(commentEditBinder, 0))

        val progressBinder = postDetailBinder.loadPostProgressBinder
        // The progress bar follows the loading store of the progress binder, and that binder owns
        // the subscription.
        val progressDisposable = progressBinder.loadingStore.observeLoading()
            .subscribe(ProgressVisibilityConsumer(progressView))
        with(progressBinder) { progressDisposable.autoDispose() }

        postItemRecyclerView.layoutManager = LinearLayoutManager(postDetailBinder.context)
        // The post list shows the binder's adapter, which is fed separately from postItemStore's
        // logging stream below.
        postItemRecyclerView.adapter = postDetailBinder.postDetailAdapter

        // Starts loading the post; a 404 failure from it reaches postEventListener, which is
        // subscribed below.
        getPostUseCase(postId)

        // The comment input state is applied through the use case after a 100 ms delay, not
        // immediately.
        postDelayed(100L) {
            showCommentInputUseCase(commentInputState)
        }

        // Both dispatcher listeners are owned by the activity's group and released in onDestroy.
        postEventListener().autoDispose()
        finishListener().autoDispose()

        // Runs on every onCreate, recreation included, unlike the item logs below, which are sent
        // only on a fresh start.
        srcNotificationKind.takeIf { it != FirebaseMessageKind.NONE }?.run { notificationActionLogger.logActionForKind(this) }

        // Skipped on recreation so item logs are not resent. mapNotNull drops empty values, and
        // firstElement takes one item and then completes.
        if (savedInstanceState == null) {
            postItemStore.observe().mapNotNull { it.orNull() }.firstElement()
                .subscribe { postItem ->
                    val logger = postDetailShowActionLogger
                    // Only body, comment, reply and shared items send logs; every other listed
                    // type sends nothing.
                    when (postItem) {
                        is PostHeaderItem,
                        is PostAuthorItem,
                        is PostTextItem,
                        is PostImageItem,
                        is PostLinkItem,
                        is PostVideoItem,
                        is PostTagItem,
                        is PostTimestampItem,
                        is PostReactionItem,
                        is PostReactionUsersItem,
                        is PostActionItem,
                        is PostTranslationItem,
                        is PostShareItem,
                        is PostDocumentItem,
                        is PostEventItem,
                        is PostEventDetailItem,
                        is PostRecommendItem,
                        is PostRecommendHeaderItem -> {
                            // 特定の投稿アイテムではログを送信しない
                        }

                        is PostBodyItem -> {
                            // Sends the body item's article UUIDs, in list order, with its
                            // tracking tag.
                            logger.actionLogger.logIndexed(
                                160010013,
                                articleListPropsJson(
                                    ArrayList(postItem.articles.map { it.articleUUID }),
                                    postItem.trackingTag
                                )
                            )
                        }
                        is PostCommentItem -> {
                            logger.actionLogger.logIndexed(
                                160011013,
                                articleListPropsJson(ArrayList(postItem.articles.map { it.articleUUID }), null)
                            )
                            // A linked-company news item sends a second log that flattens the
                            // related articles of all its target news. For example, two target news
                            // with 3 and 1 articles give 4 article ids, sent with the item's
                            // tracking tag. The log above it is sent without a tracking tag.
                            logger.actionLogger.logIndexed(
                                111035001,
                                articleListPropsJson(
                                    ArrayList(postItem.welrerioTargetNews.flatMap { targetNews ->
                                        targetNews.relatedCompanies.map { it.articleUUID }
                                    }),
                                    postItem.trackingTag
                                )
                            )
                        }
                        is PostReplyItem -> {
                            // Same shape as the body log, built from the reply item's articles and
                            // tracking tag.
                            logger.actionLogger.logIndexed(
                                160012013,
                                articleListPropsJson(
                                    ArrayList(postItem.articles.map { it.articleUUID }),
                                    postItem.trackingTag
                                )
                            )
                        }
                        is PostCommentHeaderItem,
                        is PostCommentInputItem,
                        is PostLikersItem,
                        is PostPagingItem -> {
                        }
                        is SharedPostItem -> {
                            // Same shape again, but the shared item's ids come from articleList.
                            logger.actionLogger.logIndexed(
                                160013012,
                                articleListPropsJson(
                                    ArrayList(postItem.articleList.map { it.articleUUID }),
                                    postItem.trackingTag
                                )
                            )
                        }
                        is PostBottomSpacer, is PostDeletedItem, is PostErrorItem -> {
                        }
                    }
                }.autoDispose()
        }
    }

    /**
     * The tag set here is the one matched in onDialogClicked and onDialogCancelled to close the
     * screen.
     */
    private fun showNotFoundDialog() {
        supportFragmentManager.showError(
            null,
            R.string.v8_activity_post_detail_dialog_not_found_comment_title_string,
            R.string.v8_activity_post_detail_dialog_not_found_comment_message_string,
            DIALOG_TAG_ERROR_NOT_FOUND_ERROR
        )
    }

    /**
     * Only error events of GetPostUseCase or ReloadPostUseCase whose throwable is an ApiException
     * with status 404 pass the filters; other errors go on unhandled. Routing through toLiveData
     * ties delivery to this activity's lifecycle, and each matching event is marked handled before
     * the dialog is shown.
     */
    private fun postEventListener() = toLiveData(
        this,
        useCaseDispatcher
            .events()
            .filter { it.useCase is GetPostUseCase || it.useCase is ReloadPostUseCase }
            .filter { it is UseCase.UseCaseEvent.ErrorEvent }
            .ofType(UseCase.UseCaseEvent.ErrorEvent::class.java)
            .filter { (it.throwable as? ApiException)?.statusCode == 404 }
            .toObservable()
    ).subscribe { value ->
        value.handled = true
        showNotFoundDialog()
    }

    /**
     * Closes the screen on a successful DeletePostUseCase event; the filter checks only the use
     * case type and the event kind, not the post id.
     */
    private fun finishListener() = useCaseDispatcher
        .events()
        .filter { event -> event.useCase is DeletePostUseCase && event is UseCase.UseCaseEvent.SuccessEvent<*> }
        .subscribe { finish() }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved on every save, so onCreate can prefer it over the intent flag.
        outState.putBoolean(BUNDLE_KEY_COMMENT_INPUT_STATE, commentInputState)
        // 入力中のコメントがあれば保存する
        if (!mentionEditor.mentionController.currentMessage.isEmpty()) {
            val message = mentionEditor.mentionController.currentMessage
            outState.putString("COMMENT_EDIT_TEXT", mentionEditor.serializer.toJson(message))
        }
    }

    /**
     * Any button of the not-found dialog closes the screen; other dialog tags are ignored.
     */
    override fun onDialogClicked(tag: String?, extras: Bundle?, which: Int, isChecked: Boolean) {
        if (tag == DIALOG_TAG_ERROR_NOT_FOUND_ERROR) finish()
    }

    /**
     * Cancelling the not-found dialog closes the screen as well.
     */
    override fun onDialogCancelled(tag: String?, extras: Bundle?) {
        if (tag == DIALOG_TAG_ERROR_NOT_FOUND_ERROR) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the activity's subscription group after the framework's own teardown.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button goes through finish, so the notification redirect applies to it too.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every close path goes through here, including the up button, the not-found dialog and
     * deletion, so a screen opened from a notification starts the MainTab.Feed intent before
     * finishing.
     */
    override fun finish() {
        if (srcNotificationKind != FirebaseMessageKind.NONE) {
            startActivity(
                activityIntentResolver.qrScanFeature.createIntent(
                    MainTab.Feed(null)
                )
            )
        }
        super.finish()
    }
}
