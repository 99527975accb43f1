package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnLayout

// View helpers of app.cardimage (AppUiUtils) in the forms that these callers use.

@JvmName("inflateViewIn")
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean): View =
    parent.inflateView(layoutRes, attachToRoot)

/** VISIBLE when the condition holds, GONE otherwise. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [action] once [view] is laid out: at once when it already is, else after its next layout. */
fun afterLayout(view: View, action: (View) -> Unit) = view.doOnLayout(action)
