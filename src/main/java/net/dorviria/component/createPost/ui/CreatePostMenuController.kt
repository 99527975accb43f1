package net.dorviria.component.createPost.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.R
import app.feed.post2.MessageFocusTouchListener
import app.feed.createpost.PostComposer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import mycard.UserStatusFlags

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
     * Menu icon callbacks. The controller reaches them through the activity passed as listener,
     * not through this interface type.
     */
    interface CreatePostMenuListener {
        fun onPhotoLibraryIconClick()
        fun onUrlIconClick()
        fun onHiringUrlIconClick()
        fun onMentionIconClick()
        fun hideInitialSoftInput()
    }

    /**
     * Holds every subscription made in init, so disposing this controller ends all of them.
     */
    private val disposables = DisposableGroup()
    /**
     * Each view is looked up once, on first access, so the layout must already contain the ID by
     * then.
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
     * Starts as false and is set to the real value in init, before SoftInputConsumer subscribes.
     */
    val softInputVisibleState: gd.a_2<Boolean> = gd.a_2.H(false)

    init {
        // The initial keyboard is hidden first, then the state records whether it was visible.
        if (softInputVisible) listener.hideInitialSoftInput()
        this.softInputVisibleState.e(softInputVisible)

        /* init Click listener */
        // メニュー
        addDisposable(q7.a_2.a(this.postAddMenuClosed).A(
            PostAddMenuOpenConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        // Each menu button has a closed and an open variant, and each gets its own consumer.
        addDisposable(q7.a_2.a(this.photoLibraryMenuClosedButton).A(
            PhotoLibraryCloseConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.photoLibraryMenuOpenButton).A(
            PhotoLibraryOpenConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.urlLinkMenuClosedButton).A(
            UrlLinkCloseConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.urlLinkMenuOpenButton).A(
            UrlLinkOpenConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.mentionMenuClosedButton).A(
            MentionMenuCloseConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.mentionMenuOpenButton).A(
            MentionMenuOpenConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        addDisposable(q7.a_2.a(this.hiringLinkMenuOpenButton).A(
            HiringUrlOpenConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        // Checked once at construction. View.GONE removes the button from the layout instead of
        // leaving an empty slot.
        hiringLinkMenuOpenButton.visibility = when (userStatusStore.isHiringLinkAvailable()) {
            true  -> View.VISIBLE
            false -> View.GONE
        }

        // 本文(message)
        addDisposable(model.observeState()
            .q(PostMenuStateMapper<Any, Any>(this))
            .A(
                PostMenuStateConsumer<Any>(this),
                oc.a_2.e, oc.a_2.c
            ))
        // Focus on the message field and touches on messageTouchView are both routed to this
        // controller.
        addDisposable(q7.a_2.a(messageEditText).A(
            MessageFocusConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
        messageTouchView.setOnTouchListener(MessageFocusTouchListener(this))
        addDisposable(softInputVisibleState.A(
            SoftInputConsumer<Any>(this),
            oc.a_2.e, oc.a_2.c
        ))
    }

    /**
     * Named groups let a caller dispose a subset. Subscriptions from init carry no group name.
     */
    override fun add(disposable: kc.b, groupName: String?) {
        disposables.add(disposable, groupName)
    }


    override fun dispose(groupName: String?) {
        disposables.dispose(groupName)
    }

    /**
     * Registers without a group name. Used for every subscription in init.
     */
    fun addDisposable(disposable: kc.b) {
        disposables.register(disposable)
    }

}
