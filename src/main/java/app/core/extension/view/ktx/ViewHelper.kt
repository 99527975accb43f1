package app.core.extension.view.ktx

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Completable
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogs

/** The action bar set-up of net.dorviria.ui.extension.ViewHelper, and the error dialog of a request. */
object ViewHelper {
    fun setUpActionBar(actionBar: ActionBar?, enableHome: Boolean, @StringRes titleRes: Int) =
        net.dorviria.ui.extension.ViewHelper.setUpActionBar(actionBar, enableHome, titleRes)

    /** [source], showing the connection error dialog on [activity] when it fails (the error still goes on). */
    fun handleError(source: Completable, activity: FragmentActivity): Completable =
        source.doOnError { AlertDialogs.showError(activity.supportFragmentManager, R.string.common_connection_error_message, "error") }
}
