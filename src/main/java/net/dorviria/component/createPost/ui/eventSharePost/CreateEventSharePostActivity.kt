/*
 * Hosts the screen for writing a post that shares an event, either a new share of an on-air event
 * or an edit of an existing post, as chosen by the Target in the launch intent. onCreate wires the
 * layout and mention input, then starts either the event-id subscription or the post load for that
 * target. From then on, LiveData in the injected store drives the header, the text hint and the
 * event card. The share menu item sends the store's current mentionable message, and a success
 * event logs, shows a toast, sets RESULT_OK and finishes. Every subscription goes into one
 * DisposableGroup, which is disposed in onDestroy, and the draft message survives recreation
 * through the saved-state bundle.
 */
package net.dorviria.component.createPost.ui.eventSharePost

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.cardimage.ShowToastRunnable
import app.feed.createpost.CreatePostViewModel
import app.feed.post2.EventPreviewBinderAdapter
import app.feed.post2.EventPreviewViewHolder
import app.mention.MentionComponents
import app.mention.MentionEditTextInitializer
import app.onair.eventshare.EventDetailLoader
import app.onair.eventshare.EventSharePostUseCase
import app.onair.eventshare.MentionableMessageSharePostSource
import app.onair.eventshare.OnAirSharePostSource
import app.presentation.ProfileIconBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.DimensionUtils
import app.util4.Preconditions
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import preview.EventPreviewItem
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.views.ColoredJoinTextView
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.mention.MentionableMessage

class CreateEventSharePostActivity : DaggerAppCompatActivity(), DisposableContainer, AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val DIALOG_TAG_CREATED_EVENT_CANCEL = "DIALOG_TAG_CREATED_EVENT_CANCEL"

        private const val EXTRA_KEY_TARGET = "EXTRA_KEY_TARGET"
        private const val SAVE_KEY_MENTIONABLE_MESSAGE = "SAVE_KEY_MENTIONABLE_MESSAGE"
    }

    @Inject
    lateinit var updateMentionableMessageUseCase: MentionableMessageSharePostSource

    @Inject
    lateinit var createEventSharePostItemStore: CreatePostViewModel

    @Inject
    lateinit var sendEventSharePostUseCase: EventSharePostUseCase

    @Inject
    lateinit var updateCreateEventSharePostItemEventIdUseCase: OnAirSharePostSource

    @Inject
    lateinit var loadEventSharePostUseCase: EventDetailLoader

    @Inject
    lateinit var mentionInitializer: MentionComponents

    @Inject
    lateinit var userIconImageBinder: ProfileIconBinder

    @Inject
    lateinit var eventPartsBinder: EventPreviewBinderAdapter

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Every DisposableContainer member below delegates to this group, so subscriptions, keyed ones
     * and child containers all end when the activity disposes it.
     */
    private val disposableGroup = DisposableGroup()
    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)
    override fun Disposable.autoDispose(key: String?) = with(disposableGroup) { this@autoDispose.autoDispose(key) }
    override fun dispose(key: String?) = disposableGroup.dispose(key)
    override fun add(disposable: Disposable) = disposableGroup.add(disposable)
    override fun addChild(disposableContainer: DisposableContainer) = disposableGroup.addChild(disposableContainer)
    override fun Disposable.autoDispose() = with(disposableGroup) { this@autoDispose.autoDispose() }

    /**
     * Read lazily, so the intent is first inspected during onCreate's branch on the target; the
     * extra goes through Preconditions before the cast to Target.
     */
    internal val target: Target by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_KEY_TARGET).apply {
            Preconditions.requireNonNullValue(this)
        } as Target
    }

    /**
     * Built at tap time from the store's current message. If no message has been set yet, the send
     * data holds an empty text and an empty mention list, with the target unchanged.
     */
    private fun createSendData() = EventSharePostUseCase.SendData(
        target,
        createEventSharePostItemStore.mentionableMessage.value?.toString() ?: "",
        createEventSharePostItemStore.mentionableMessage.value?.getMentions() ?: listOf()
    )

    /**
     * These lazy lookups resolve on first use, which must come after setContentView in onCreate,
     * or findViewById has no layout to search.
     */
    internal val profileImage by lazy { findViewById<CircleImageView>(R.id.profile_image) }
    private val userNameText by lazy { findViewById<ColoredJoinTextView>(R.id.create_post_user_name) }
    private val editText by lazy { findViewById<MentionableEditText>(R.id.edit_text) }
    internal val mentionCandidates by lazy { findViewById<RecyclerView>(R.id.mention_candidates) }
    internal val contentArea by lazy { findViewById<ContentAreaScrollView>(R.id.edit_content_area) }

    private val eventArea by lazy {
        findViewById<View>(R.id.optional_area)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_event_share_post)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.on_air_event_post_share_created_event_title)

        // System back logs the same cancel action as the toolbar home button and closes the screen
        // without asking for confirmation.
        onBackPressedDispatcher.addCallback(
            this
        ) {
            actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_cancel_button)

            finish()
        }

        // The candidate list, scroll area and edit text are bound to the shared mention store and
        // adapter first, and the edit text is then attached to the mention state machine, here
        // with no initial mentions.
        mentionInitializer.mentionCandidateInitializer.bindCandidates(
            mentionInitializer.mentionCandidatesStore,
            mentionCandidates,
            contentArea,
            editText,
            mentionInitializer.mentionCandidatesAdapter,
        )
        MentionEditTextInitializer.attachMentionInput(
            mentionInitializer.mentionStateMachine,
            mentionInitializer.mentionCandidatesActions,
            emptyList(),
            mentionInitializer.mentionEditViewProxy,
            editText
        )
        createEventSharePostItemStore.preview.observe(this) {
            userIconImageBinder.bindProfileIcon(profileImage, it.icon, null)
            userNameText.text = it.name
        }
        createEventSharePostItemStore.linkedPersonCountText.observe(this) {
            editText.setHint(it)
        }

        // A new share subscribes with the on-air event id, while an edit logs the edit action and
        // loads the existing post by its id.
        when (target) {
            is Target.NewCreate -> {
                updateCreateEventSharePostItemEventIdUseCase.subscribe((target as Target.NewCreate).onAirEventId)
            }
            is Target.Edit -> {
                actionLogger.logStringRes(R.string.action_log_activity_create_post_edit_post)

                loadEventSharePostUseCase.subscribe((target as Target.Edit).postId)
            }
        }

        // The event card stays hidden until postInfo emits a preview.
        eventArea.visibility = View.GONE
        eventArea.findViewById<RecyclerView>(R.id.participant_list).run {
            // The decoration is added once here rather than in the postInfo observer, so repeated
            // emissions do not stack padding on the participant list.
            addItemDecoration(HorizontalPaddingDecoration(this@CreateEventSharePostActivity, 16))
        }

        createEventSharePostItemStore.postInfo.observe(this) { eventPreview ->
            eventArea.visibility = View.VISIBLE

            val view = eventArea.findViewById<View>(R.id.event_info)
            // The observer assumes every postInfo emission is non-null; the binder then fills the
            // event_info view for this preview.
            eventPartsBinder.eventPreviewBinder.bindPreview(EventPreviewViewHolder(view, eventArea), eventPreview!!, null)
            // 特定のイベントだけ padding を設定する
            if (eventPreview.content is EventPreviewItem.EventContent.OgpImage) {
                val padding = DimensionUtils.dpToPx(eventArea.context, 12)
                view.setPadding(padding, padding, padding, DimensionUtils.dpToPx(eventArea.context, 16))
            }
        }

        // Only success events of the send use case reach this block, so a failed send leaves the
        // screen open with the draft intact.
        sendEventSharePostUseCase
            .let(EventTypeUtils::toStateSource)
            .let(EventTypeUtils::successEvents)
            .subscribe { _ ->
                actionLogger.logStringRes(
                    when (target) {
                        is Target.NewCreate -> R.string.action_log_activity_create_post_post_share
                        is Target.Edit -> R.string.action_log_activity_create_post_edit_post_complete
                    }
                )

                // The toast is posted to the main looper, so it is shown on the UI thread whatever
                // thread delivers the success event.
                Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(
                        this,
                        getString(R.string.on_air_event_post_share_toast_posted),
                        Toast.LENGTH_SHORT
                    )
                )
                setResult(RESULT_OK)
                finish()
            }
            .autoDispose()

        // Registering the store and binder as children ties their disposal to this activity's
        // group.
        addChild(createEventSharePostItemStore)
        addChild(eventPartsBinder)
        // A saved state means this is a recreation: the draft saved in onSaveInstanceState is
        // pushed back into the store. A bundle without that message leaves the store as it is.
        savedInstanceState?.run {
            val message = getParcelable<Parcelable>(SAVE_KEY_MENTIONABLE_MESSAGE)
            if (message != null) {
                updateMentionableMessageUseCase.subscribe(message as MentionableMessage)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_event_share_post, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDialogCancelled(tag: String?, parameter: Bundle?) {
    }

    /**
     * Only the positive button of the cancel-confirmation dialog acts, by logging a cancel and
     * finishing; any other tag or button is ignored.
     */
    override fun onDialogClicked(tag: String?, parameter: Bundle?, whichButton: Int, isCheckBoxChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_CREATED_EVENT_CANCEL -> when (whichButton) {
                DialogInterface.BUTTON_POSITIVE -> {
                    actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_cancel_button)
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button cancels the same way back does, by logging and finishing.
            android.R.id.home -> {
                actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_cancel_button)
                finish()
            }
            R.id.share -> {
                actionLogger.logStringRes(R.string.action_log_activity_create_post_tap_post_button)
                // Each tap subscribes the send use case with freshly built data, so text typed
                // just before the tap is included.
                sendEventSharePostUseCase.subscribe(createSendData())
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for home and share, which are consumed here; other items return the
        // superclass result instead.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the whole group, including the store and binder added as children.
        dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current message may be null; onCreate skips restoring in that case, so the store
        // keeps its state.
        outState.putParcelable(
            SAVE_KEY_MENTIONABLE_MESSAGE,
            createEventSharePostItemStore.mentionableMessage.value
        )
    }

    /**
     * This no-argument dispose, used by onDestroy, passes a null key to the group's keyed dispose.
     */
    override fun dispose() = dispose(null)
}
