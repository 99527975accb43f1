/*
 * Holds the banner's root ConstraintLayout together with its icon, title and description views so
 * callers can fill them in. It has no inflate or bind method, so instances come only from the
 * constructor, which stores each reference as given without checks.
 */
package net.dorviria.component.onair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Also nested inside ActivityDravaTorDetailBinding as its fenraBexBanner field.
 */
public final class FenraBexBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public FenraBexBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
