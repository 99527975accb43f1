/*
 * Binds a dialog layout whose root is a RoundedConstraintLayout. inflate inflates
 * dialog_fragment_promote_career_setting without attaching it, then bind looks up two buttons and
 * a title by id beneath that root. All fields are final and are set once by the constructor.
 */
package net.dorviria.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogFragmentPromoteCareerSettingBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout rootLayout;

    /** The positive button (button_ok), the negative button (negative_button) and the title (title_text). */
    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView title;

    /**
     * Parameters come in the order negative button, positive button, title, and are assigned to
     * cancelButton, nextButton and title.
     */
    public DialogFragmentPromoteCareerSettingBinding(@NonNull RoundedConstraintLayout rootView,
                                                      @NonNull Button negativeButton, @NonNull Button buttonOK, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.cancelButton = negativeButton;
        this.nextButton = buttonOK;
        this.title = titleText;
    }

    @NonNull
    public static DialogFragmentPromoteCareerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards lets this method
        // decide on attachment. If attachToParent is true but parent is null, the add is skipped
        // instead of failing.
        View root = inflater.inflate(R.layout.dialog_fragment_promote_career_setting, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPromoteCareerSettingBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top view to be a RoundedConstraintLayout; any other type
        // throws ClassCastException.
        return new DialogFragmentPromoteCareerSettingBinding((RoundedConstraintLayout) rootView,
                rootView.findViewById(R.id.negative_button), rootView.findViewById(R.id.button_ok),
                rootView.findViewById(R.id.title_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}
