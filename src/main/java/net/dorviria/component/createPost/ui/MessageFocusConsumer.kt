/*
 * True shows the soft keyboard for the message field and runs DelayedMenuAction(1) 100 ms later.
 */
package net.dorviria.component.createPost.ui

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import person.header.DelayedMenuAction
import app.util4.runDelayed
import app.cardimage.KeyboardHelper

internal class MessageFocusConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        if (value) {
            KeyboardHelper.showSoftInput(presenter.context, presenter.messageEditText)
            presenter.runDelayed(100L) { DelayedMenuAction(1).invoke(it) }
        } else {
            presenter.postAddMenuOpenButton.visibility = View.GONE
            presenter.postAddMenuClosed.visibility = View.VISIBLE
        }
    }
}
