/*
 * Binds dialog_fragment_job_change_career_setting_appeal. inflate builds the layout with no parent
 * and passes its root to bind, which looks both buttons up by id and hands them to the
 * constructor.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.R;
import net.dorviria.common.ui.views.RoundedLinearLayout;

/**
 * Exposes the rounded root layout and its two buttons.
 */
public final class DialogFragmentJobChangeCareerSettingAppealBinding implements ViewBinding {

    @NonNull
    public final RoundedLinearLayout rootLayout;

    @NonNull
    public final MaterialButton buttonOpenSetting;

    @NonNull
    public final MaterialButton buttonClose;

    /**
     * firstButton becomes buttonOpenSetting and secondButton becomes buttonClose; both are
     * MaterialButtons, so swapping the arguments compiles but swaps the views.
     */
    public DialogFragmentJobChangeCareerSettingAppealBinding(@NonNull RoundedLinearLayout rootLayout,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
        this.buttonOpenSetting = firstButton;
        this.buttonClose = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFragmentJobChangeCareerSettingAppealBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not apply the root's layout_ attributes, and the
        // view is never attached here; this is the only inflate overload.
        return bind(inflater.inflate(R.layout.dialog_fragment_job_change_career_setting_appeal, null, false));
    }

    @NonNull
    public static DialogFragmentJobChangeCareerSettingAppealBinding bind(@NonNull View rootView) {
        // The root must be a RoundedLinearLayout; button_open_setting is looked up first to match
        // firstButton.
        return new DialogFragmentJobChangeCareerSettingAppealBinding((RoundedLinearLayout) rootView, rootView.findViewById(R.id.button_open_setting),
                rootView.findViewById(R.id.button_close));
    }
}
