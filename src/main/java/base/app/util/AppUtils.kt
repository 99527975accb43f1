package base.app.util

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Small view and application helpers that screens and custom views share. */
object AppUtils {
    /** Sets the drawable [drawableRes] as the background of [view]. */
    @JvmStatic
    fun setBackgroundCompat(view: View, @DrawableRes drawableRes: Int) {
        view.background = ContextCompat.getDrawable(view.context, drawableRes)
    }

    /** The application's label as the launcher shows it. */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
