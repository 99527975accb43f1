package net.dorviria.component.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds the contacts tab: a pager plus empty and title text.
 */
public final class FragmentContactsBinding implements ViewBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * emptyText comes before titleText. Both are TextViews, so swapping them still compiles but
     * mixes up the texts.
     */
    public FragmentContactsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager,
            @NonNull TextView emptyText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    /**
     * Show this constraint root, not the pager.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
