/*
 * Convenience wrappers that build an AlertDialogFragment from string resource ids and show it
 * under a tag. Every call funnels into showAlert, where 0 means "leave this part out". A zero
 * title, message or button id is never copied, so the Builder keeps its -1 default and the dialog
 * omits that part.
 */
package net.dorviria.common.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerFragment;

import net.dorviria.R;

public final class AlertDialogHelper {

    public static void showAlert(
            @NonNull FragmentManager fragmentManager,
            @Nullable Fragment targetFragment,
            @StringRes int titleId,
            @StringRes int messageId,
            @StringRes int positiveTextId,
            @StringRes int negativeTextId,
            String tag,
            @Nullable Bundle params
    ) {
        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
        // Zero ids are skipped rather than stored, because the Builder treats only -1 as unset.
        // For example, showMessage passes titleId 0, so the dialog gets no title.
        if (titleId != 0) {
            builder.titleId = titleId;
        }
        if (messageId != 0) {
            builder.messageId = messageId;
        }
        if (params != null) {
            builder.setParams(params);
        }
        if (positiveTextId != 0) {
            builder.positiveTextId = positiveTextId;
        }
        if (negativeTextId != 0) {
            builder.negativeTextId = negativeTextId;
        }
        // The request code is always 0, so callers tell these dialogs apart by tag.
        if (targetFragment != null) {
            builder.targetFragment = targetFragment;
            builder.requestCode = 0;
        }
        builder.build().show(fragmentManager, tag);
    }

    public static void showOkCancel(
            @NonNull FragmentManager fragmentManager,
            DaggerFragment targetFragment,
            @StringRes int titleId,
            @StringRes int messageId,
            String tag,
            Bundle params
    ) {
        // OK becomes the positive button and Cancel the negative one. Results reach targetFragment
        // if it implements DialogCallbacks.
        showAlert(fragmentManager, targetFragment, titleId, messageId, R.string.v8_dialog_button_ok_string, R.string.v8_dialog_button_cancel_string, tag, params);
    }

    public static void showUnauthorized(
            @NonNull FragmentManager fragmentManager,
            DaggerFragment targetFragment,
            String tag
    ) {
        showTitleMessage(
                fragmentManager,
                targetFragment,
                R.string.v8_dialog_unauthorized_title_string,
                R.string.v8_dialog_unauthorized_message_string,
                tag
        );
    }

    public static void showMessage(
            @NonNull FragmentManager fragmentManager,
            @StringRes int messageId,
            String tag
    ) {
        showTitleMessage(fragmentManager, null, 0, messageId, tag);
    }

    public static void showTitleMessage(
            @NonNull FragmentManager fragmentManager,
            Fragment targetFragment,
            @StringRes int titleId,
            @StringRes int messageId,
            String tag
    ) {
        // Only a positive OK button is shown, because negative id 0 leaves the negative button
        // out. No params are passed, so callbacks receive null params.
        showAlert(
                fragmentManager,
                targetFragment,
                titleId,
                messageId,
                R.string.common_action_ok,
                0,
                tag,
                null
        );
    }
}
