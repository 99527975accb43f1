/*
 * Holds the search screen's root ConstraintLayout and its ViewPager2 pager, and getRoot returns
 * the stored root. This class has no inflate or bind method, so instances come only from the
 * constructor, with a view for every parameter.
 */
package net.dorviria.component.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivitySearchPersonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    public ActivitySearchPersonBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull SearchView searchView, @NonNull TextView textView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
