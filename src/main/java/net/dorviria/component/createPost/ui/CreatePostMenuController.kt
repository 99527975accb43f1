/*
 * Wires the post screen's menu buttons and message-field focus to the listener and to a
 * keyboard-visibility subject. Construction first asks the listener to hide the initial keyboard
 * if it starts visible, then seeds softInputVisibleState. It then subscribes button clicks to
 * Consumer classes holding this controller and sets the hiring-link button's visibility once.
 * Subscriptions go into one DisposableGroup that dispose tears down by group name. The touch
 * listener on messageTouchView is set directly and is not part of that group.
 */
package net.dorviria.component.createPost.ui

import com.jakewharton.rxbinding4.view.clicks
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.R
import app.feed.post2.MessageFocusTouchListener
import app.feed.createpost.PostComposer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import mycard.UserStatusFlags
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.Disposable

/**
 * [CreatePostActivity]の「メニュー制御」関係のクラス
 */
@StabilityInferred(parameters = 0)
class CreatePostMenuController(
        val context: CreatePostActivity,
        val view: View,
        model: PostComposer,
        val listener: CreatePostActivity,
        val compactMode: Boolean,
        userStatusStore: UserStatusFlags,
        softInputVisible: Boolean
) : DisposableContainer {
    /**
     * Callbacks for the menu icons; hideInitialSoftInput is called during construction, before any
     * subscription exists.
     */
    interface CreatePostMenuListener {
        fun onPhotoLibraryIconClick()
        fun onUrlIconClick()
        fun onHiringUrlIconClick()
        fun onMentionIconClick()
        fun hideInitialSoftInput()
    }

    /**
     * Holds every subscription made in init; the three container methods delegate to it.
     */
    private val disposables = DisposableGroup()
    /**
     * Menu buttons come in open and closed variants, each looked up once on first access.
     */
    val photoLibraryMenuOpenButton: View by lazy {
        view.findViewById<View>(R.id.photo_library_menu_open_button)
    }
    val urlLinkMenuOpenButton: View by lazy {
        view.findViewById<View>(R.id.url_link_menu_open_button)
    }
    val mentionMenuOpenButton: View by lazy {
        view.findViewById<View>(R.id.mention_menu_open_button)
    }
    val hiringLinkMenuOpenButton: View by lazy {
        view.findViewById<View>(R.id.hiring_link_menu_open_button)
    }
    val photoLibraryMenuClosedButton: View by lazy {
        view.findViewById<View>(R.id.photo_library_menu_closed_button)
    }
    val urlLinkMenuClosedButton: View by lazy {
        view.findViewById<View>(R.id.url_link_menu_closed_button)
    }
    val mentionMenuClosedButton: View by lazy {
        view.findViewById<View>(R.id.mention_menu_closed_button)
    }
    val postAddMenuOpenButton: View by lazy {
        view.findViewById<View>(R.id.post_add_menu_open)
    }
    val postAddMenuClosed: View by lazy {
        view.findViewById<View>(R.id.post_add_menu_closed)
    }
    val messageEditText: View by lazy {
        view.findViewById<View>(R.id.message_edit_text)
    }
    val messageTouchView: View by lazy {
        view.findViewById<View>(R.id.message_touch_view)
    }
    /**
     * Starts false, then init pushes the constructor's softInputVisible. As a BehaviorSubject it
     * replays the latest value, so a new subscriber gets the current state immediately.
     */
    val softInputVisibleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        // This runs while softInputVisibleState still holds its default false, before the
        // constructor's value is pushed.
        if (softInputVisible) listener.hideInitialSoftInput()
        this.softInputVisibleState.onNext(softInputVisible)

        /* init Click listener */
        // メニュー
        addDisposable(this.postAddMenuClosed.clicks().subscribe(
            ResetFlagConsumer<Unit>(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        // The three closed-menu buttons use the AndDisable consumers, while their open-menu twins
        // use the plain click consumers.
        addDisposable(this.photoLibraryMenuClosedButton.clicks().subscribe(
            PhotoLibraryClickAndDisableConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        addDisposable(this.photoLibraryMenuOpenButton.clicks().subscribe(
            PhotoLibraryClickConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        addDisposable(this.urlLinkMenuClosedButton.clicks().subscribe(
            UrlIconAndDisableConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        addDisposable(this.urlLinkMenuOpenButton.clicks().subscribe(
            UrlIconClickConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        addDisposable(this.mentionMenuClosedButton.clicks().subscribe(
            MentionIconAndDisableConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        addDisposable(this.mentionMenuOpenButton.clicks().subscribe(
            MentionIconClickConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        // Only the open-menu hiring button is wired, and it uses an AndDisable consumer.
        addDisposable(this.hiringLinkMenuOpenButton.clicks().subscribe(
            HiringUrlIconAndDisableConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        // Checked once at construction. View.GONE removes the button from the layout instead of
        // leaving an empty slot. Hiring links are offered to team (company) members.
        hiringLinkMenuOpenButton.visibility = when (userStatusStore.isEightTeamMember) {
            // Both Boolean values are covered, so the when needs no else branch.
            true  -> View.VISIBLE
            false -> View.GONE
        }

        // 本文(message)
        addDisposable(model.observeState()
            .map(HiringLinkPredicate(this))
            .subscribe(
                EnabledStateConsumer(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            ))
        // A click on the message field marks the soft input visible; touches on messageTouchView
        // are routed to this controller too.
        addDisposable(messageEditText.clicks().subscribe(
            EnableUrlEditConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
        // Set directly on the view, so it is not in disposables and stays until it is replaced.
        messageTouchView.setOnTouchListener(MessageFocusTouchListener(this))
        // Subscribed last, so MessageFocusConsumer gets the seeded value at once and then each
        // later onNext.
        addDisposable(softInputVisibleState.subscribe(
            MessageFocusConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ))
    }

    /**
     * Adds under groupName so that group can be disposed separately.
     */
    override fun add(disposable: Disposable, groupName: String?) {
        disposables.add(disposable, groupName)
    }


    /**
     * Disposes whatever the shared group holds for groupName.
     */
    override fun dispose(groupName: String?) {
        disposables.dispose(groupName)
    }

    /**
     * Every subscription in init comes through here, with no group name.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.addDisposable(disposable)
    }

}
