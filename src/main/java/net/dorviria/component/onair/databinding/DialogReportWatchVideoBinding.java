package net.dorviria.component.onair.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Binding for a layout whose root is a LinearLayout; getRoot returns that same instance.
 */
public final class DialogReportWatchVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundedConstraintLayout roundedLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * titleText, firstText and secondText are all TextView, so swapping them in a call still
     * compiles; keep the argument order matching the parameter names.
     */
    public DialogReportWatchVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RoundedConstraintLayout roundedLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.roundedLayout = roundedLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
