/*
 * Builds an alert dialog from the fragment's arguments and reports button clicks, list clicks and
 * cancellation to a DialogCallbacks receiver. The nested Builder collects title, message, button
 * labels, list items, theme and caller params, and build() writes only the values that were set
 * into the arguments under string keys. onCreate picks the receiver, and onCreateDialog reads the
 * same keys back to configure an AlertDialog. Every click goes through one listener that reports
 * the dialog's tag and params and then dismisses. Because all configuration lives in the
 * arguments, a fragment recreated by the FragmentManager rebuilds the same dialog.
 */
package net.dorviria.common.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import net.dorviria.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * onCreate looks for this first on the target fragment, then on the activity. Both methods
     * receive the params Bundle stored in the arguments, or null when none was set.
     */
    public interface DialogCallbacks {

        /**
         * ダイアログのボタンが押された時のコールバックメソッド
         * @param tag: ダイアログのタグ、どこのダイアログかを判断する用
         * @param params: 識別する値
         * @param which: ボタン押下の識別値
         */
        void onDialogClicked(@Nullable String tag, @Nullable Bundle params, int which, boolean isLongClick);

        void onDialogCancelled(@Nullable String tag, @Nullable Bundle params);
    }

    /**
     * No-op fallback, so mCallbacks is never null after onCreate, even when neither the target
     * fragment nor the activity implements DialogCallbacks.
     */
    private static class DefaultDialogCallbacks implements DialogCallbacks {

        @Override
        public void onDialogClicked(String tag, Bundle params, int which, boolean isLongClick) {

        }

        @Override
        public void onDialogCancelled(String tag, Bundle params) {

        }
    }

    /**
     * Fields are public and may be set directly, as AlertDialogHelper does. The resource-id fields
     * use -1 for "not set", while themeId uses 0, and build() skips every unset value.
     */
    public static final class Builder {
        public Fragment targetFragment;
        public int requestCode;
        public int checkedItem = -1;
        public String title;
        public int titleId = -1;
        public String message;
        public int messageId = -1;
        public int positiveTextId = -1;
        public int neutralTextId = -1;
        public int negativeTextId = -1;
        public int itemsId = -1;
        public String[] items;
        public Bundle params;
        @StyleRes
        public int themeId;
        public boolean keepFullScreen = false;
        public boolean cancelable = true;

        /**
         * Stores a copy of the given Bundle, so entries the caller puts into its own Bundle
         * afterwards do not reach the dialog.
         */
        public final Builder setParams(Bundle params) {
            this.params = new Bundle(params);
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * If both setTitle overloads are used, build() lets the id win: with titleId set and title
         * "Hi", only title_id is stored and "Hi" is dropped.
         */
        public final Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public final Builder setPositiveText(int positiveTextId) {
            this.positiveTextId = positiveTextId;
            return this;
        }

        public final Builder setNegativeText(int negativeTextId) {
            this.negativeTextId = negativeTextId;
            return this;
        }

        public final Builder setItemsId(int itemsId) {
            this.itemsId = itemsId;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Builder setTarget(Fragment targetFragment) {
            this.targetFragment = targetFragment;
            return this;
        }

        public final Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public final Builder setTargetFragment(Fragment targetFragment, int requestCode) {
            return setTarget(targetFragment).setRequestCode(requestCode);
        }

        /**
         * Also switches the theme to the single-choice dialog style. checkedItem is the
         * preselected index; passing -1 leaves checked_item out, so the rows are shown as a plain
         * list instead.
         */
        public final Builder setSingleChoiceItems(String[] items, int checkedItem) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.themeId = R.style.Theme_Eight_AlertDialog_SingleChoice;
            return this;
        }

        /**
         * Each optional value is written only when set, so onCreateDialog can use containsKey to
         * tell absent from present. The fragment is returned unshown, and the caller must still
         * call show().
         */
        public final AlertDialogFragment build() {
            final AlertDialogFragment fragment = new AlertDialogFragment();
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }
            final Bundle bundle = new Bundle();
            if (titleId != -1) {
                bundle.putInt("title_id", titleId);
            } else if (title != null) {
                bundle.putString("title", title);
            }
            if (messageId != -1) {
                bundle.putInt("message_id", messageId);
            } else if (message != null) {
                bundle.putString("message", message);
            }
            // Button texts are only ever given as resource ids, so the plain-text branches never apply.
            if (positiveTextId != -1) {
                bundle.putInt("positive_text_id", positiveTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("positive_text", null);
            }
            if (negativeTextId != -1) {
                bundle.putInt("negative_text_id", negativeTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("negative_text", null);
            }
            if (neutralTextId != -1) {
                bundle.putInt("neutral_text_id", neutralTextId);
            } else if (!TextUtils.isEmpty(null)) {
                bundle.putString("neutral_text", null);
            }
            // The list is stored either as an array resource id or as the string array, never
            // both. checked_item is stored separately, and it is what onCreateDialog checks first
            // to choose a single-choice list.
            if (itemsId != -1) {
                bundle.putInt("items_id", itemsId);
            } else if (items != null) {
                bundle.putStringArray("items", items);
            }
            if (checkedItem != -1) {
                bundle.putInt("checked_item", checkedItem);
            }
            if (params != null) {
                bundle.putBundle("params", params);
            }
            if (keepFullScreen) {
                bundle.putBoolean("keep_full_screen", keepFullScreen);
            }
            if (themeId != 0) {
                bundle.putInt("KEY_THEME_ID", themeId);
            }
            // Cancelability is set on the fragment rather than stored in the bundle. When it is
            // false, back presses and outside touches do not cancel the dialog, so onCancel is not
            // reached.
            fragment.setCancelable(cancelable);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private DialogCallbacks mCallbacks;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        Bundle args = getArguments();
        mCallbacks.onDialogCancelled(getTag(), args.getBundle("params"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment takes priority. A dialog shown from a fragment reports to that
        // fragment even if its activity also implements DialogCallbacks.
        if (getTargetFragment() instanceof DialogCallbacks) {
            mCallbacks = (DialogCallbacks) getTargetFragment();
        } else if (getActivity() instanceof DialogCallbacks) {
            mCallbacks = (DialogCallbacks) getActivity();
        } else {
            mCallbacks = new DefaultDialogCallbacks();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();

        // The buttons and the list share this listener. For buttons, which is a
        // DialogInterface.BUTTON_* constant (a negative value); for list rows, it is the 0-based
        // row index. isLongClick is always false here.
        final DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            final Bundle args1 = getArguments();
            mCallbacks.onDialogClicked(getTag(), args1.getBundle("params"), which, false);
            // AlertDialog keeps single-choice lists open after a row is tapped, so dismissing here
            // also closes them. dismiss does not trigger onCancel.
            dialog.dismiss();
        };

        final AlertDialog.Builder builder;
        // The theme key is present only when themeId was nonzero, for example after
        // setSingleChoiceItems. Otherwise the builder resolves its theme from the activity.
        if (args.containsKey("KEY_THEME_ID")) {
            builder = new AlertDialog.Builder(getActivity(), args.getInt("KEY_THEME_ID"));
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        if (args.containsKey("icon")) {
            builder.setIcon(args.getInt("icon"));
        }
        if (args.containsKey("title_id")) {
            builder.setTitle((args.getInt("title_id")));
        } else if (args.containsKey("title")) {
            builder.setTitle(args.getString("title"));
        }
        if (args.containsKey("message_id")) {
            builder.setMessage(args.getInt("message_id"));
        } else if (args.containsKey("message")) {
            builder.setMessage(args.getString("message"));
        }
        if (args.containsKey("positive_text_id")) {
            builder.setPositiveButton(args.getInt("positive_text_id"), onClickListener);
        } else if (args.containsKey("positive_text")) {
            builder.setPositiveButton(args.getString("positive_text"), onClickListener);
        }
        if (args.containsKey("negative_text_id")) {
            builder.setNegativeButton(args.getInt("negative_text_id"), onClickListener);
        } else if (args.containsKey("negative_text")) {
            builder.setNegativeButton(args.getString("negative_text"), onClickListener);
        }
        if (args.containsKey("neutral_text_id")) {
            builder.setNeutralButton(args.getInt("neutral_text_id"), onClickListener);
        } else if (args.containsKey("neutral_text")) {
            builder.setNeutralButton(args.getString("neutral_text"), onClickListener);
        }
        if (args.containsKey("checked_item")) {
            builder.setSingleChoiceItems(args.getStringArray("items"), args.getInt("checked_item"), onClickListener);
        } else if (args.containsKey("items_id")) {
            builder.setItems(args.getInt("items_id"), onClickListener);
        } else if (args.containsKey("items")) {
            builder.setItems(args.getStringArray("items"), onClickListener);
        }
        final AlertDialog dialog = builder.create();
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so focus stays on
        // the window behind it.
        if (args.containsKey("keep_full_screen") && args.getBoolean("keep_full_screen")) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return dialog;
    }
}
