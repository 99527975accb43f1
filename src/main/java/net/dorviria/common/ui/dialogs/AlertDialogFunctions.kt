package net.dorviria.common.ui.dialogs

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** AlertDialogHelper's alerts in the top-level forms that screens call. */
fun showAlert(
    fragmentManager: FragmentManager,
    callbacks: Fragment?,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveLabel: Int,
    @StringRes negativeLabel: Int,
    key: String,
    data: Bundle?,
) = AlertDialogHelper.showAlert(fragmentManager, callbacks, title, message, positiveLabel, negativeLabel, key, data)

fun showTitleMessage(
    fragmentManager: FragmentManager,
    targetFragment: Fragment?,
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    tag: String,
) = AlertDialogHelper.showTitleMessage(fragmentManager, targetFragment, titleId, messageId, tag)

/** An error alert with its own title; clicks go to [targetFragment], or to the activity when it is null. */
fun FragmentManager.showError(
    targetFragment: Fragment?,
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    tag: String,
) = AlertDialogHelper.showTitleMessage(this, targetFragment, titleId, messageId, tag)
