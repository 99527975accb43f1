package net.dorviria.component.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the main screen: bottom navigation over a ViewPager2, inside one constraint layout.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Four views are taken in this order. The composeView argument comes third, before viewPager.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull BottomNavigationView bottomNavigation,
            @NonNull ComposeView composeView, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    /**
     * The activity should inflate and show this root, which contains both the navigation and the
     * pager.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
