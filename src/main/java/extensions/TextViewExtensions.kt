package extensions

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.cardimage.setEndDrawableSized as appSetEndDrawableSized
import app.cardimage.setEndDrawableWithBounds as appSetEndDrawableWithBounds
import app.cardimage.setTextOrGone as appSetTextOrGone

// Text and view helpers of app.cardimage, in the forms that the callers of this package use.

/** The drawable at the end of the text, 22dp square; 0 clears the compound drawables. */
fun TextView.setEndDrawableSized(@DrawableRes drawableRes: Int) = appSetEndDrawableSized(drawableRes)

/** The drawable at the end of the text with the given size in dp; 0 clears the compound drawables. */
fun TextView.setEndDrawableWithBounds(@DrawableRes drawableRes: Int, widthDp: Int, heightDp: Int) =
    appSetEndDrawableWithBounds(drawableRes, widthDp, heightDp)

/** Shows [text], or hides the view when it is null or empty. */
fun TextView.setTextOrGone(text: CharSequence?) = appSetTextOrGone(text)

/** VISIBLE when [visible] holds, GONE otherwise. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** The string extra under [key]; the screen cannot run without it, so a missing one throws. */
fun Intent.stringExtra(key: String): String = requireNotNull(getStringExtra(key)) { "Missing extra: $key" }

fun putString(preferences: SharedPreferences, key: String, value: String?) {
    preferences.edit().putString(key, value).apply()
}
