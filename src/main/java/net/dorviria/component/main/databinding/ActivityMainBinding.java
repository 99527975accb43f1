/*
 * Gives typed access to the main screen's views: a bottom navigation bar, a ViewPager2 and a
 * ComposeView inside a ConstraintLayout root. Callers either inflate the activity_main layout,
 * which ends in bind, or pass an already inflated root to bind directly; bind finds each child by
 * id and passes it to the constructor.
 */
package net.dorviria.component.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.dorviria.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ComposeView mainDialogScreen;

    /**
     * The composeView argument is kept as mainDialogScreen, and the pager comes last, in the same
     * order bind looks the views up.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull BottomNavigationView bottomNavigation,
            @NonNull ComposeView composeView, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
        this.mainDialogScreen = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the new layout root instead of the parent,
        // so bind always receives the ConstraintLayout; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by their ids in the layout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException; each
        // findViewById searches the root and its descendants for the given id.
        return new ActivityMainBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.bottom_navigation),
                rootView.findViewById(R.id.compose_view), rootView.findViewById(R.id.view_pager));
    }
}
