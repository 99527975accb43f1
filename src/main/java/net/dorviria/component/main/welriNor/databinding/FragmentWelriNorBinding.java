/*
 * Holds direct references to a layout's views: a ViewPager2, rounded top and bottom containers and
 * a divider, with the root ConstraintLayout returned by getRoot.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class FragmentWelriNorBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout bottomRoundedLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundedConstraintLayout topRoundedLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Every stored view is taken as given by the caller; the constructor inflates or looks up
     * nothing itself.
     */
    public FragmentWelriNorBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
                                     @NonNull RoundedConstraintLayout topRoundedLayout, @NonNull ConstraintLayout layout, @NonNull RoundedConstraintLayout bottomRoundedLayout,
                                     @NonNull View divider, @NonNull TextView counter) {
        super();
        this.root = rootView;
        this.viewPager = viewPager;
        this.topRoundedLayout = topRoundedLayout;
        this.bottomRoundedLayout = bottomRoundedLayout;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
