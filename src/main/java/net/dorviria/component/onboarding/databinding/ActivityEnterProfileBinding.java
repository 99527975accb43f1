/*
 * Groups the views of the profile entry screen: a ConstraintLayout root, a banner binding, a
 * content view, six input rows, a button, a progress bar, a toolbar and a divider. Each row is an
 * ItemEnterProfileInputRowBinding, so every row exposes the same title, input, error and required
 * icon views. There is no inflate or bind method here. Whoever builds this binding must resolve
 * every view first and pass them to the constructor in parameter order.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.DorviRiaView;

public final class ActivityEnterProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerScanCardAppealBinding scanCardAppealBanner;

    @NonNull
    public final DorviRiaView content;

    /**
     * inputRow1 to inputRow6 share one type, so row handling can be written once and applied to
     * each. Which field a row lands in depends only on its position among the constructor
     * arguments.
     */
    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow1;

    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow2;

    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow3;

    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow4;

    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow5;

    @NonNull
    public final ItemEnterProfileInputRowBinding inputRow6;

    @NonNull
    public final Button button;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View divider;

    public ActivityEnterProfileBinding(@NonNull ConstraintLayout rootView, @NonNull BannerScanCardAppealBinding scanCardAppealBanner, @NonNull DorviRiaView content, @NonNull ItemEnterProfileInputRowBinding inputRow1, @NonNull ItemEnterProfileInputRowBinding inputRow2, @NonNull ItemEnterProfileInputRowBinding inputRow3, @NonNull ItemEnterProfileInputRowBinding inputRow4, @NonNull ItemEnterProfileInputRowBinding inputRow5, @NonNull ItemEnterProfileInputRowBinding inputRow6, @NonNull Button button, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull View divider) {
        this.rootView = rootView;
        this.scanCardAppealBanner = scanCardAppealBanner;
        this.content = content;
        this.inputRow1 = inputRow1;
        this.inputRow2 = inputRow2;
        this.inputRow3 = inputRow3;
        this.inputRow4 = inputRow4;
        this.inputRow5 = inputRow5;
        this.inputRow6 = inputRow6;
        this.button = button;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
