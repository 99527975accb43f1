package app.about

import android.view.View

/** Requests the window insets once the view gets attached, then stops listening. */
internal class ConnectContinuation : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
