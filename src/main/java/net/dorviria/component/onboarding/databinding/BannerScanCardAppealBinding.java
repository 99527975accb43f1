/*
 * Wraps only the banner's ConstraintLayout root and exposes no child views.
 * ActivityEnterProfileBinding holds one as scanCardAppealBanner, and since there is no bind method
 * it comes from the constructor.
 */
package net.dorviria.component.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerScanCardAppealBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public BannerScanCardAppealBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
