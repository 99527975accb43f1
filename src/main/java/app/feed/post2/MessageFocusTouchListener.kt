/*
 * On any touch, asks the input method to show the keyboard for the message field and sets the
 * soft-input visible state to false if it was true. It returns false, so the touch still reaches
 * the view's normal handling.
 */
package app.feed.post2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import net.dorviria.component.createPost.ui.CreatePostMenuController

class MessageFocusTouchListener(private val presenter: CreatePostMenuController) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        presenter.messageEditText.also { editText ->
            presenter.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

            // value!! throws if the state holds no value yet. False is published only when the
            // current value is true, so there is no repeated emission of false.
            if (presenter.softInputVisibleState.value!!) {
                presenter.softInputVisibleState.onNext(false)
            }
        }
        return false
    }
}
