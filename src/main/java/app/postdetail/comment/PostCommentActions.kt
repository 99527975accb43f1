/*
 * Handles the comment-area callbacks for one post. Sending is guarded by checks and then logged,
 * tracked, and run through use cases. Like and unlike go to their use cases with delayed progress.
 * Other actions launch activities or edit the mention input. showCommentInputUseCase is shared:
 * false hides the input after a send, and true shows it after a mention or an unsupported post.
 * Any PostNavigator member not overridden here is delegated to commonPostItemActions.
 */
package app.postdetail.comment

import airship.AirshipUtil
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.actionlog.toJson
import app.actionlog2.ActionLogger as ActionLoggerV2
import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.PostImage
import app.feed.post.FeedItem.PostStats
import app.post.DefaultPostNavigator as CommonPostItemActions
import app.post.PostNavigator
import app.postdetail.MentionDependencies as MentionEditor
import comment.CreateCommentUseCase
import comment.LikePostCommentUseCase
import comment.UnlikePostCommentUseCase
import intents.FeatureProvider as ActivityIntentProvider
import mycard.UserStatusStore
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.invitation.InvitationPeriod
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.editCard.ScaleImageActivity
import usecase.ProgressType
import usecase.UseCaseExecutor
import java.util.Date

class PostCommentActions(
    private val postId: PostId,
    private val fragmentManager: FragmentManager,
    private val useCaseDispatcher: UseCaseExecutor,
    private val userStatusStore: UserStatusStore,
    private val showCommentInputUseCase: CommentInputStoreImpl,
    private val sendCommentUseCase: CreateCommentUseCase,
    private val likePostCommentUseCase: LikePostCommentUseCase,
    private val unlikePostCommentUseCase: UnlikePostCommentUseCase,
    private val mentionEditor: MentionEditor,
    private val activity: Activity,
    private val activityIntentResolver: ActivityIntentProvider,
    private val airshipUtil: AirshipUtil,
    private val actionLogger: ActionLoggerV2,
    private val commonPostItemActions: CommonPostItemActions
) : PostNavigator by commonPostItemActions, CommentInputCallbacks {
    /**
     * The checks run in this order: no send already running, user authorized, length within limit.
     * Failing any of them returns before the action log, tracking, or use cases run.
     */
    override fun sendComment(mentionableMessage: MentionableMessage, postItem: PostStats) {
        // 既にコメント送信処理中の場合は送信を行わない
        val runningUseCases = useCaseDispatcher.runningUseCases
        // The match is by type only, so any running CreateCommentUseCase blocks the send, even one
        // for another post.
        for (useCase in runningUseCases)
            if (useCase is CreateCommentUseCase) return

        // ログインユーザが認証済みでない場合はダイアログを表示して送信しない
        val disableCommentSend = !userStatusStore.value.firstMyCardEntryStatus.isAuthorized

        if (disableCommentSend) {
            AlertDialogHelper.showUnauthorized(fragmentManager, null, "")
            return
        }
        // The length is taken from the message's toString(). A 500-character string passes, while
        // 501 shows the word-count dialog.
        if (mentionableMessage.toString().length > TEXT_MAX_NUMBER) {
            AlertDialogHelper.showTitleMessage(
                fragmentManager,
                null,
                R.string.common_connection_error_title,
                R.string.feed_post_details_word_count_error,
                ""
            )
            return
        }

        // The log is written only once every check has passed. It records the post id's raw value
        // and the post's reactions value.
        actionLogger.logIndexed(
            999022006,
            toJson(
                mapOf(
                    "update_id" to postId.rawValue,
                    "update_kind" to postItem.reactions.value
                )
            )
        )

        airshipUtil.trackScreen("post_comment_add")
        // The input is hidden before the create use case is subscribed.
        showCommentInputUseCase.subscribe(false)
        sendCommentUseCase.subscribe(postId, mentionableMessage)
    }

    override fun likeComment(comment: Comment) {
        // Only the comment id is passed, and progress is shown with the DELAYED type;
        // unlikeComment mirrors this.
        likePostCommentUseCase.subscribeWithProgress(comment.commentId, ProgressType.DELAYED)
    }

    override fun unlikeComment(comment: Comment) {
        unlikePostCommentUseCase.subscribeWithProgress(comment.commentId, ProgressType.DELAYED)
    }

    /**
     * The date range travels as an InvitationPeriod extra under RECEIVE_KEY_PERIOD. The intent is
     * built with the contact feature's context.
     */
    override fun openInvitationList(from: Date, to: Date) {
        val contact = activityIntentResolver.contactFeature
        activity.startActivity(
            Intent(
                contact.context,
                InvitationPersonListActivity::class.java
            )
                .putExtra("RECEIVE_KEY_PERIOD", InvitationPeriod(from, to))
        )
    }

    override fun mentionPerson(personId: PersonId) {
        val placeHolder = MentionPlaceHolder(Mention(Mention.MentionKind.PERSON, personId.value))

        // 入力中のメッセージと入力欄の先頭にメンションを挿入する
        val mentionInput = mentionEditor.mentionInput.value
        // The insertion works on a copy, so message stays untouched until pendingMessage replaces
        // it below.
        mentionInput.pendingMessage = mentionInput.message.copy()
        val person = mentionInput.mentionConverter.resolve(placeHolder)
        // The mention goes in at index 0 of both the message model and the edit text, so their
        // starts stay aligned. If getText() returns null, only the model is changed.
        mentionInput.pendingMessage.insertElement(0, person)
        mentionInput.mentionEditView.getText()?.insert(0, mentionInput.decorator.render(person, person.toSpannable()))
        mentionInput.message = mentionInput.pendingMessage
        // The relay emits the updated message after the swap.
        mentionInput.messageRelay.accept(mentionInput.message)

        // 選択後、キーボード表示
        showCommentInputUseCase.subscribe(true)
    }

    override fun openImage(postImage: PostImage) {
        // The image screen intent takes its context from qrScanFeature and receives the image
        // path.
        val resolver = activityIntentResolver.qrScanFeature
        val intent = ScaleImageActivity.newIntent(resolver.context, postImage.path)
        activity.startActivity(intent)
    }

    /**
     * This overrides the delegated navigator: instead of navigating, it tracks the screen and
     * shows the comment input.
     */
    override fun onUnsupportedPost(postId: PostId) {
        airshipUtil.trackScreen("post_comment_intent")
        showCommentInputUseCase.subscribe(true)
    }
}

/**
 * This is the maximum toString() length that sendComment accepts.
 */
private const val TEXT_MAX_NUMBER = 500
