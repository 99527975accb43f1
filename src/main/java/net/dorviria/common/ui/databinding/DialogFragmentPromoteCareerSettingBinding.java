package net.dorviria.common.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class DialogFragmentPromoteCareerSettingBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout rootLayout;

    /**
     * The button and title arguments are accepted but not stored. Only the root layout is kept.
     */
    public DialogFragmentPromoteCareerSettingBinding(@NonNull RoundedConstraintLayout rootView,
                                                      @NonNull Button negativeButton, @NonNull Button buttonOK, @NonNull TextView titleText) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the root passed to the constructor.
        return this.rootLayout;
    }

}
