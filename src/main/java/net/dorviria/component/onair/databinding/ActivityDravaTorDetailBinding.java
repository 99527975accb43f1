package net.dorviria.component.onair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.ProgressWebView;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Binding whose fenraBexBanner field is itself a binding for an included layout, so the
 * banner's views are reached through that nested binding rather than directly.
 */
public final class ActivityDravaTorDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenraBexBannerBinding fenraBexBanner;

    @NonNull
    public final RoundedConstraintLayout roundedLayout;

    /**
     * Arguments are stored as given, with no checks; getRoot returns exactly the rootView passed
     * here.
     */
    public ActivityDravaTorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FenraBexBannerBinding fenraBexBanner, @NonNull Toolbar toolbar, @NonNull RoundedConstraintLayout roundedLayout, @NonNull ProgressWebView webview) {
        this.rootView = rootView;
        this.fenraBexBanner = fenraBexBanner;
        this.roundedLayout = roundedLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
