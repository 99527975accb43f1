/*
 * Makes the presenter's thumbs-up animation view invisible when an animation it listens to ends,
 * and ignores start and repeat events.
 */
package app.chatroom

import android.view.View
import android.view.animation.Animation
import net.dorviria.component.chat.ui.room.ChatRoomPresenter

class AnimationHideListener(private val room: ChatRoomPresenter) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        room.thumbsUpAnimationView.visibility = View.INVISIBLE
    }
}
